/*
 * Runnable that performs one deferred task chosen by the type stored with its target, casting the
 * target to the class that type expects. Tasks include starting the set-default guide, showing
 * search content, tearing down a tiled image renderer, trimming a disk cache and rebuilding its
 * journal, stepping a fading drawable, and firing a delayed long press. Every type above 6, and
 * any negative one, is treated as the long-press check.
 */
package app.launcher.dispatch;

import android.animation.AnimatorSet;
import android.os.SystemClock;
import android.view.View;
import android.widget.BaseAdapter;

import tiles.TileQueue;
import com.android.photos.views.TiledImageView;
import com.example.search.SearchActivity;
import com.launcher.sidebar.CleanerCallback;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import diskcache.DiskCache;
import graphics.FadingDrawable;

import java.io.IOException;

import stream.NullSink;
import stream.SinkBuffer;
import tiles.Tile;
import tiles.TileRenderer;
import weather.LongPressChecker;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) target;
                // The content is made fully opaque before both animators start, so it is visible
                // from their first frame.
                guideSetDefaultActivity.contentView.setAlpha(1.0f);
                guideSetDefaultActivity.showAnimator.start();
                guideSetDefaultActivity.guideAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // One repeat of the guide animation is started only when the guide view exists and
                // has repeats left, and each start uses up one repeat.
                if (guideSetDefaultView != null && guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                    return;
                }
                return;

            case 1:
                com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) target;
                manager.c.f(manager);
                return;

            case 2:
                BaseAdapter installAdapter = ((CleanerCallback) target).activity.mInstallAdapter;
                if (installAdapter != null) {
                    installAdapter.notifyDataSetChanged();
                    return;
                }
                return;

            case 3:
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.views.contentPanel.setVisibility(View.VISIBLE);
                searchActivity.views.emptyPanel.setVisibility(View.GONE);
                searchActivity.showAnimator.start();
                return;

            case 4:
                TiledImageView tiledImageView = (TiledImageView) target;
                TileRenderer tileRenderer = tiledImageView.renderer.tileRenderer;
                // The decode thread is told to stop, interrupted and joined before the queues are
                // touched, so it no longer runs while its tiles are freed; if the join itself is
                // interrupted, the cleanup goes ahead without waiting.
                tileRenderer.stopped = true;

                Thread thread = tileRenderer.decodeThread;
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException ignored) {
                    // Thread was interrupted
                }

                // Under the queue lock, the recycled and upload queues are dropped by clearing
                // their heads, while decode-queue tiles are popped one at a time and cleared, with
                // their bitmaps recycled when present.
                synchronized (tileRenderer.queueLock) {
                    tileRenderer.recycledQueue.head = null;
                    tileRenderer.uploadQueue.head = null;
                    TileQueue queue = tileRenderer.decodeQueue;
                    Tile tile = queue.head;
                    if (tile != null) {
                        queue.head = tile.next;
                    }
                    while (tile != null) {
                        tile.clear();
                        if (tile.bitmap != null) {
                            tile.recycle();
                        }
                        TileQueue nextQueue = tileRenderer.decodeQueue;
                        tile = nextQueue.head;
                        if (tile != null) {
                            nextQueue.head = tile.next;
                        }
                    }
                }

                // Active tiles are released the same way; then the map is emptied and the tile
                // range reset to all zeros.
                int size = tileRenderer.activeTiles.size();
                for (int i = 0; i < size; i++) {
                    Tile activeTile = tileRenderer.activeTiles.valueAt(i);
                    activeTile.clear();
                    if (activeTile.bitmap != null) {
                        activeTile.recycle();
                    }
                }
                tileRenderer.activeTiles.clear();
                tileRenderer.tileRange.set(0, 0, 0, 0);

                // Drain the static tile pool
                while (TileRenderer.tilePool.acquire() != null) {
                }

                return;

            case 5:
                cleanupJournal();
                return;

            case 6:
                FadingDrawable fadingDrawable = (FadingDrawable) target;
                // progress is elapsed time over duration, capped at 1; for example 150 ms into a
                // 300 ms fade gives 0.5.
                float elapsed = (float) (SystemClock.uptimeMillis() - fadingDrawable.startTime);
                float fraction = elapsed / fadingDrawable.duration;
                float min = Math.min(1.0f, fraction);
                fadingDrawable.progress = min;
                // At 1 the fade stops; until then the ticker is rescheduled 16 ms ahead, about one
                // frame at 60 Hz, and the drawable redraws on every step, the last included.
                if (min == 1.0f) {
                    fadingDrawable.running = false;
                }
                if (fadingDrawable.running) {
                    long now = SystemClock.uptimeMillis();
                    fadingDrawable.scheduleSelf(fadingDrawable.ticker, now + 16);
                }
                fadingDrawable.invalidateSelf();
                return;

            default:
                LongPressChecker checker = (LongPressChecker) target;
                // The long press fires only while the view is still long-clickable, attached,
                // focused in its window and not yet handled. When the long click is consumed, the
                // pressed state is cleared and handled is set, so a later run does nothing.
                if (checker.view.isLongClickable() && checker.view.getParent() != null
                        && checker.view.hasWindowFocus() && !checker.handled) {
                    if (checker.view.performLongClick()) {
                        checker.view.setPressed(false);
                        checker.handled = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Holds the cache's monitor throughout and does nothing before the cache is initialized or
     * after it is closed.
     */
    private void cleanupJournal() {
        DiskCache cache = (DiskCache) target;
        synchronized (cache) {
            if (cache.initialized && !cache.closed) {
                try {
                    // A trim failure is only recorded; the journal step below still runs.
                    cache.trimToSize();
                } catch (IOException ignored) {
                    cache.trimFailed = true;
                }
                try {
                    if (cache.journalRebuildRequired()) {
                        cache.rebuildJournal();
                        // After a rebuild the redundant-operation count starts again from 0.
                        cache.redundantOpCount = 0;
                    }
                } catch (IOException ignored) {
                    // If the rebuild fails, the failure is recorded and the journal writer is
                    // replaced, so later writes no longer go to the failed journal.
                    cache.rebuildFailed = true;
                    cache.journalWriter = new SinkBuffer(new NullSink());
                }
            }
        }
    }
}
