/*
 * Cross-fades two layers by progress. start stamps the start time, marks the fade running and runs
 * the ticker once, right away, on the calling thread.
 */
package graphics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

import app.launcher.dispatch.TaskRunnable;

// Draws one drawable fading into another over duration ms from start().
public class FadingDrawable extends LayerDrawable {
    public final Runnable ticker = new TaskRunnable(this, 6);
    public long startTime;
    public float duration, progress;
    public boolean running;

    public FadingDrawable(Drawable from, Drawable to, float duration) {
        super(new Drawable[] {from, to});
        this.duration = duration;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        ticker.run();
    }

    @Override
    public void draw(Canvas canvas) {
        // progress 0.25 gives the first layer alpha 191 and the second 63, because the int casts
        // truncate.
        getDrawable(0).setAlpha((int) (255 * (1f - progress)));
        getDrawable(1).setAlpha((int) (255 * progress));
        super.draw(canvas);
    }
}
