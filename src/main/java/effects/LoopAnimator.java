/*
 * restart marks the loop running, shows the overlay and starts a one-second pass. The two
 * listeners run in the order they were added, and the hide-then-restart step depends on that
 * order.
 */
package effects;

import android.animation.ObjectAnimator;
import android.view.View;

import app.launcher.dispatch.AnimEndListener;
import app.launcher.dispatch.AnimLifecycleAdapter;

// Pulses an overlay view again and again until stopped.
public class LoopAnimator {
    public static class Holder {
        public View overlay;
    }

    public final Holder holder = new Holder();
    public final ObjectAnimator animator;
    public boolean running, stopped;

    public LoopAnimator(View overlay) {
        holder.overlay = overlay;
        // Alpha goes 0, 1, 0, so each pass ends with the overlay invisible.
        animator = ObjectAnimator.ofFloat(overlay, View.ALPHA, 0f, 1f, 0f);
        animator.setDuration(1000);
        // Hides the overlay before the next listener's restart shows it again.
        animator.addListener(new AnimLifecycleAdapter(this, 2));
        animator.addListener(new AnimEndListener(this, 1));
    }

    public void restart() {
        running = true;
        holder.overlay.setVisibility(View.VISIBLE);
        animator.start();
    }
}
