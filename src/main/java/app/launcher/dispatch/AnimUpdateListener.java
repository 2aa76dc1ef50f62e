package app.launcher.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.torrovex.ad.ClearAdCircle;

/**
 * Type 0 scales the guide pointer; any other type drives a ClearAdCircle.
 */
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
                // The animated value must be a Float, or the cast throws. The pointer is scaled
                // evenly on both axes.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) view;
                guideSetDefaultView.pointerView.setScaleX(floatValue);
                guideSetDefaultView.pointerView.setScaleY(floatValue);
                return;

            default:
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                ClearAdCircle clearAdCircle = (ClearAdCircle) view;
                clearAdCircle.progress = floatValue2;
                clearAdCircle.invalidate();
                // The exact comparison cancels only when a frame lands exactly on 0.0, such as the
                // last frame of a run ending at 0.
                if (floatValue2 == 0.0f) {
                    ((ClearAdCircle) view).animator.cancel();
                    return;
                }
                return;
        }
    }
}
