/*
 * Per-frame update listener that applies a ValueAnimator's value to a view chosen by type. Type 0
 * scales a guide view's pointer uniformly, and any other type sets a ClearAdCircle's progress and
 * redraws it. The animator must produce Float values, or the cast fails.
 */
package app.launcher.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.torrovex.ad.ClearAdCircle;

public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public AnimUpdateListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (type) {
            case 0:
                // The same value goes to both axes, so the pointer keeps its proportions; for
                // example 0.8 shrinks it to 80% in width and height.
                float scale = (Float) valueAnimator.getAnimatedValue();
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) view;
                guideSetDefaultView.pointerView.setScaleX(scale);
                guideSetDefaultView.pointerView.setScaleY(scale);
                return;

            default:
                float progress = (Float) valueAnimator.getAnimatedValue();
                ClearAdCircle clearAdCircle = (ClearAdCircle) view;
                clearAdCircle.progress = progress;
                clearAdCircle.invalidate();
                // The circle's own animator is cancelled once progress equals exactly 0.0; a frame
                // that passes 0 without landing on it does not trigger this.
                if (progress == 0.0f) {
                    clearAdCircle.animator.cancel();
                    return;
                }
                return;
        }
    }
}
