/*
 * Draws a large image in tiles through the TileRenderer owned by its Renderer. When the view
 * leaves the window, TaskRunnable kind 4 runs at once on the calling thread, after the base detach
 * has finished.
 */
package com.android.photos.views;

import android.content.Context;
import android.view.View;

import app.launcher.dispatch.TaskRunnable;

import tiles.TileRenderer;

/** A view of a large image drawn in tiles; its tiles are freed when it leaves the window. */
public class TiledImageView extends View {
    public static final class Renderer {
        public final TileRenderer tileRenderer = new TileRenderer();
    }

    public final Renderer renderer = new Renderer();

    public TiledImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new TaskRunnable(this, 4).run();
    }
}
