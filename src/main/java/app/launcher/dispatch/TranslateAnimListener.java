/*
 * Update listener that nudges a guide view's pointer diagonally: each frame adds the animated
 * Float value to both its current X and Y translations. Because the value is added to the current
 * offset rather than set, the moves accumulate; for example frames of 2, 3 and 5 shift the pointer
 * 10 pixels on each axis.
 */
package app.launcher.dispatch;

import android.animation.ValueAnimator;

import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class TranslateAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuideSetDefaultView guideView;

    public TranslateAnimListener(GuideSetDefaultView guideSetDefaultView) {
        this.guideView = guideSetDefaultView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float translationX = guideView.pointerView.getTranslationX();
        float translationY = guideView.pointerView.getTranslationY();
        float delta = (Float) valueAnimator.getAnimatedValue();
        guideView.pointerView.setTranslationX(translationX + delta);
        guideView.pointerView.setTranslationY(translationY + delta);
    }
}
