/*
 * Draws the wallpaper state onto a surface holder. setBlurred stores the flag and then either
 * redraws on the calling thread or posts ActionRunnable 11 to the main thread. refresh derives
 * blurAmount, 1 or 0, from the flag and fills the whole surface with one of two colours.
 */
package com.launcher.auto.wallpaper.render;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.launcher.dispatch.ActionRunnable;

/** Draws the wallpaper on its surface, dimmed while blurred; a change shows now or on the next frame. */
public class MuzeiBlurRenderer {
    public boolean blurred = true;
    public float blurAmount = 1f;
    final SurfaceHolder holder;

    public MuzeiBlurRenderer(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setBlurred(boolean blurred, boolean immediate) {
        this.blurred = blurred;
        if (immediate) {
            refresh();
        } else {
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 11));
        }
    }

    public void refresh() {
        blurAmount = blurred ? 1f : 0f;
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) { // null while the surface is not ready
            canvas.drawColor(blurred ? 0xFF1A3366 : 0xFF3366CC);
            // Posting the canvas both shows the frame and releases the lock that lockCanvas took.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
