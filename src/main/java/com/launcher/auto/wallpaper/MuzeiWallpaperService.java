/*
 * Runs the live wallpaper, with one MuzeiWallpaperEngine per call to onCreateEngine, each with its
 * own renderer and tap state. Redraw requests go straight to the renderer. A tap command is timed
 * against the previous tap, and a double tap posts ActionRunnable 8 to the main thread instead of
 * acting inline.
 */
package com.launcher.auto.wallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.ViewConfiguration;

import app.launcher.dispatch.ActionRunnable;

import com.launcher.auto.wallpaper.render.MuzeiBlurRenderer;

/** The live wallpaper, drawn blurred; a double tap toggles the blur. */
public class MuzeiWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new MuzeiWallpaperEngine();
    }

    public class MuzeiWallpaperEngine extends Engine {
        public final MuzeiBlurRenderer renderer = new MuzeiBlurRenderer(getSurfaceHolder());
        // Setting "keep_unblurred": a wallpaper left sharp stays sharp.
        public final boolean keepUnblurred = PreferenceManager.getDefaultSharedPreferences(
                MuzeiWallpaperService.this).getBoolean("keep_unblurred", false);
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Turns the blur on without an immediate draw, so the renderer posts its redraw to the
         * main thread.
         */
        public final Runnable blurRunnable = new Runnable() {
            @Override
            public void run() {
                renderer.setBlurred(true, false);
            }
        };
        /**
         * Starting at Integer.MIN_VALUE puts lastTap plus the timeout far below any uptime, so the
         * first tap is never counted as a double tap.
         */
        long lastTap = Integer.MIN_VALUE;

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            renderer.refresh();
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (WallpaperManager.COMMAND_TAP.equals(action)) {
                long now = SystemClock.uptimeMillis();
                // A second tap within the double-tap timeout toggles the blur.
                boolean doubleTap = now < lastTap + ViewConfiguration.getDoubleTapTimeout();
                if (doubleTap) {
                    handler.post(new ActionRunnable(this, 8));
                }
                // Example with a 300 ms timeout: taps at 1000 and 1200 ms make a double tap and
                // reset lastTap. A third tap at 1300 then starts a new pair instead of toggling
                // again.
                lastTap = doubleTap ? Integer.MIN_VALUE : now;
            }
            return null;
        }
    }
}
