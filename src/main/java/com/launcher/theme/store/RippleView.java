/*
 * Animates a stroked circle by scheduling a redraw every 16 ms through JobRunnable 7; each draw
 * uses the current radius and then advances it.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.dispatch.JobRunnable;

// A ring that grows from the centre, a step a frame, and starts again once it fills the view.
public class RippleView extends View {
    public float radius;
    private final Runnable redraw = new JobRunnable(this, 7);
    private final Paint paint = new Paint();

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        // Example: in a 200 by 100 view the radius goes 0, 4, ..., 200 and then resets to 0, so
        // one cycle is 51 frames, about 0.8 s.
        radius = radius < Math.max(getWidth(), getHeight()) ? radius + 4f : 0f;
        postDelayed(redraw, 16);
    }
}
