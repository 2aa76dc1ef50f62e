/*
 * Fades one view's alpha in or out, using a fresh animator for each call, each with its own
 * dispatch listener.
 */
package fade;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.launcher.dispatch.AnimLifecycleAdapter;
import app.launcher.dispatch.AnimStateAdapter;

public class FadeViewController {
    public final View view;
    public boolean animating;
    public Animator animator;

    public FadeViewController(View view) {
        this.view = view;
    }

    public void fadeIn() {
        fade(1f).addListener(new AnimStateAdapter(this, 1));
        animator.start();
    }

    public void fadeOut() {
        fade(0f).addListener(new AnimLifecycleAdapter(this, 1));
        animator.start();
    }

    // A new fade cancels the one still running.
    private Animator fade(float alpha) {
        if (animator != null) {
            animator.cancel();
        }
        // With a single value, the fade starts from the view's current alpha, so a reversed fade
        // carries on from where the cancelled one stopped; cancelling also fires the old
        // animator's end callbacks.
        return animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha);
    }
}
