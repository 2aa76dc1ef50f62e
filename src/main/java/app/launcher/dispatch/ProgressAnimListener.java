/*
 * Per-frame update listener keyed by type. Type 0 scales a guide view's pointer to the animated
 * value, and any other type eases a DownloadProgressButton's progress toward its target and
 * redraws it. The animator must produce Float values.
 */
package app.launcher.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.launcher.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public ProgressAnimListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (type) {
            case 0:
                float scale = (Float) valueAnimator.getAnimatedValue();
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) view;
                guideSetDefaultView.pointerView.setScaleX(scale);
                guideSetDefaultView.pointerView.setScaleY(scale);
                return;

            default:
                float fraction = (Float) valueAnimator.getAnimatedValue();
                DownloadProgressButton downloadProgressButton = (DownloadProgressButton) view;
                float targetProgress = downloadProgressButton.targetProgress;
                float progress = downloadProgressButton.progress;
                // Each frame moves progress by the animated fraction of the gap that remains, not
                // of the gap at the start; for example with progress 20, target 60 and fraction
                // 0.25 it becomes 30. Because the gap shrinks every frame, progress reaches the
                // target only on a frame whose fraction is 1.
                downloadProgressButton.progress = (targetProgress - progress) * fraction + progress;
                downloadProgressButton.invalidate();
                return;
        }
    }
}
