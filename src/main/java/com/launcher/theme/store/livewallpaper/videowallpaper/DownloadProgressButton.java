/*
 * Fills the button from the left before its text is drawn. setProgress only stores targetProgress
 * and starts the 0-to-1 animator. onDraw reads progress, not targetProgress, so the fill changes
 * only when progress is updated from outside this class.
 */
package com.launcher.theme.store.livewallpaper.videowallpaper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import app.launcher.dispatch.ProgressAnimListener;

// A button filled from the left by the download's progress (0 to 1).
public class DownloadProgressButton extends Button {
    public float targetProgress, progress;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint();

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4CAF50);
        animator.addUpdateListener(new ProgressAnimListener(1, this));
    }

    public void setProgress(float value) {
        targetProgress = value;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text lands on top of the fill; progress 0.5 on a 300 px
        // wide button fills 0 to 150 px.
        canvas.drawRect(0f, 0f, getWidth() * progress, getHeight(), paint);
        super.onDraw(canvas);
    }
}
