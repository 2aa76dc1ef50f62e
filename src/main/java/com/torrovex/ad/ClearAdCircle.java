/*
 * Restarts the 1-to-0 animator on every attach, so a view that is attached again begins full.
 * onDraw turns progress into a pie wedge.
 */
package com.torrovex.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.dispatch.AnimUpdateListener;

// The countdown circle of an ad's close button: full when shown, empty after 5 s.
public class ClearAdCircle extends View {
    public float progress = 1f;
    public final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
    private final Paint paint = new Paint();

    public ClearAdCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x80FF9800);
        animator.setDuration(5000);
        animator.addUpdateListener(new AnimUpdateListener(1, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise; progress
        // 0.25 gives a 90 degree wedge up to three o'clock, and useCenter true closes it into a
        // slice.
        canvas.drawArc(0f, 0f, getWidth(), getHeight(), -90f, 360f * progress, true, paint);
    }
}
