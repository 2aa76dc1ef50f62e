/*
 * Animator listener that branches on its construction-time type. Type 0 swaps a guide view's
 * foreground drawable at the end; type 1 shows a FadeViewController's view at start and drops its
 * hardware layer at the end, leaving the view visible; any other type clears a
 * TransformSetImageView's animator reference once its animation ends.
 */
package app.launcher.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.launcher.oreo.R;
import com.launcher.theme.store.TransformSetImageView;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import fade.FadeViewController;

public final class AnimStateAdapter extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public AnimStateAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 1:
                // Used for fading in: the view must be visible before the first frame or the
                // animation would not be seen.
                FadeViewController controller = (FadeViewController) target;
                controller.view.setVisibility(View.VISIBLE);
                // The view gets a hardware layer for the animation and has no layer again when it
                // ends.
                controller.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;

            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                ((GuideSetDefaultView) target).foregroundView
                        .setBackgroundResource(R.drawable.guide_set_default_desktop_foreground3);
                return;

            case 1:
                super.onAnimationEnd(animator);
                ((FadeViewController) target).view.setLayerType(View.LAYER_TYPE_NONE, null);
                return;

            default:
                ((TransformSetImageView) target).animator = null;
                return;
        }
    }
}
