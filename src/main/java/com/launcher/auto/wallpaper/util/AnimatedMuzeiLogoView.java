/*
 * Draws a wedge from the top whose sweep is the elapsed fraction of a second times state. It keeps
 * requesting frames while state is 1 and the fraction is under 1.
 */
package com.launcher.auto.wallpaper.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The logo: hidden in state 0; in state 1 its disc sweeps in over 1 s from startTime. */
public class AnimatedMuzeiLogoView extends View {
    public long startTime;
    public int state;
    final Paint paint = new Paint();

    public AnimatedMuzeiLogoView(Context context) {
        super(context);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 250 ms after startTime, done is 0.25 and the wedge sweeps 90 degrees clockwise.
        // With startTime left at 0, done is 1 at once.
        float done = Math.min(1f, (System.currentTimeMillis() - startTime) / 1000f);
        canvas.drawArc(0f, 0f, getWidth(), getHeight(), -90f, 360f * done * state, true, paint);
        if (state == 1 && done < 1f) {
            postInvalidateOnAnimation();
        }
    }
}
