/*
 * Animator end listener that branches on a type set at construction. Type 0 swaps a guide view's
 * foreground drawable when its animation ends, and any other type keeps a LoopAnimator cycling by
 * restarting it after each end unless it has been stopped.
 */
package app.launcher.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.launcher.oreo.R;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import effects.LoopAnimator;

public final class AnimEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public AnimEndListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                ((GuideSetDefaultView) target).foregroundView.setBackgroundResource(
                        R.drawable.guide_set_default_desktop_foreground2);
                return;

            default:
                // running is cleared before the stopped check, so the loop reads as idle when it
                // is not restarted; setting stopped before an end is what breaks the cycle.
                LoopAnimator loopAnimator = (LoopAnimator) target;
                loopAnimator.running = false;
                if (!loopAnimator.stopped) {
                    loopAnimator.restart();
                    return;
                }
                return;
        }
    }
}
