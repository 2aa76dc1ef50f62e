/*
 * Starts its own decode thread at construction; that thread blocks on queueLock for as long as
 * stopped is false.
 */
package tiles;

import android.graphics.Rect;
import android.util.SparseArray;

import androidx.core.util.Pools;

public class TileRenderer implements Runnable {
    /**
     * Static, so all renderers share up to 64 pooled tiles; the synchronized pool allows access
     * from both threads.
     */
    public static final Pools.SynchronizedPool<Tile> tilePool = new Pools.SynchronizedPool<>(64);
    public volatile boolean stopped;
    public final Object queueLock = new Object();
    public final TileQueue recycledQueue = new TileQueue(), uploadQueue = new TileQueue(),
            decodeQueue = new TileQueue();
    public final SparseArray<Tile> activeTiles = new SparseArray<>();
    public final Rect tileRange = new Rect();
    public final Thread decodeThread = new Thread(this);

    public TileRenderer() {
        decodeThread.start();
    }

    /** The decode thread. No image source is set in this build, so it waits until stopped. */
    @Override
    public void run() {
        synchronized (queueLock) {
            try {
                while (!stopped) {
                    // wait releases queueLock while asleep. Setting stopped alone does not wake
                    // the thread, so a notify on queueLock or an interrupt is needed; an interrupt
                    // ends the thread.
                    queueLock.wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
