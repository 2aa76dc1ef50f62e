/*
 * Animator listener whose start, cancel and end callbacks branch on the type given at
 * construction. Type 1 drives a FadeViewController through a fade-out: start marks it animating,
 * makes its view visible and gives it a hardware layer; cancel only clears the flag; end clears
 * the flag, hides the view and drops the layer. Type 0 and all other types act only at the end, on
 * a guide view's scroll indicator or a LoopAnimator's overlay.
 */
package app.launcher.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.launcher.oreo.R;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import effects.LoopAnimator;
import fade.FadeViewController;

public final class AnimLifecycleAdapter extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public AnimLifecycleAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 1:
                FadeViewController controller = (FadeViewController) target;
                // The flag is set before the view is shown, so the controller reads as busy for
                // the whole fade.
                controller.animating = true;
                controller.view.setVisibility(View.VISIBLE);
                // The hardware layer lets the view be animated without redrawing its content on
                // each frame; the end branch removes it.
                controller.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;

            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (type) {
            // A cancelled animator also reports its end, so after a cancel the end branch below
            // still hides the view and drops the layer.
            case 1:
                ((FadeViewController) target).animating = false;
                return;

            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                ((GuideSetDefaultView) target).scrollIndicator.setBackgroundResource(
                        R.drawable.guide_set_default_desktop_scroll_on);
                return;

            case 1:
                FadeViewController controller = (FadeViewController) target;
                controller.animating = false;
                // GONE also frees the view's layout space, and the view has no layer again.
                controller.view.setVisibility(View.GONE);
                controller.view.setLayerType(View.LAYER_TYPE_NONE, null);
                return;

            default:
                ((LoopAnimator) target).holder.overlay.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
