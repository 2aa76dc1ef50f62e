/*
 * Robolectric tests cover TaskRunnable targets and related components. They check that a request
 * manager registers with its lifecycle, that the cleaner list refreshes when a package is added,
 * and that a tiled image view frees every tile on teardown. They also check that a disk cache
 * cleanup survives trim and rebuild failures, and that a long press check fires at most once. Each
 * test builds its own objects, so state is shared only through the application, its cache
 * directory and static pools such as TileRenderer.tilePool.
 */
package app.launcher.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import com.android.photos.views.TiledImageView;
import com.bumptech.glide.m_2;
import diskcache.DiskCache;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tiles.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestManagerJoinsLifecycleCleanerListRefreshed() {
        // The final assertion expects this manager to be the only entry in manager.c.listeners
        // after construction.
        m_2 manager = new m_2(new m_2.Lifecycle());
        ListView list = (ListView) JobRunnableTest.content(setupActivity(com.launcher.sidebar.CleanerActivity.class));
        int count = list.getCount();
        PackageInfo info = new PackageInfo();
        info.packageName = "x.app";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Installing the package alone is not checked; the PACKAGE_ADDED broadcast with a package:
        // URI is what should add one row once the main looper idles.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x.app")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(List.of(manager), manager.c.listeners);
        assertEquals(count + 1, list.getCount());
    }

    @Test
    public void tiledImageStopsAndFreesAllTiles() {
        Activity a = setupActivity(Activity.class);
        TiledImageView view = new TiledImageView(a);
        a.setContentView(view);
        TileRenderer renderer = view.renderer.tileRenderer;
        // Each tile gets a 1×1 bitmap. They are then spread over the decode queue (0 then 1), the
        // upload and recycled queues (2), the active map under key 5 and a non-empty range, so
        // teardown must clear every structure.
        Tile[] tiles = {new Tile(), new Tile(), new Tile()};
        for (Tile tile : tiles) tile.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        renderer.decodeQueue.head = tiles[0];
        tiles[0].next = tiles[1];
        renderer.uploadQueue.head = renderer.recycledQueue.head = tiles[2];
        renderer.activeTiles.put(5, tiles[2]);
        renderer.tileRange.set(0, 0, 2, 2);
        // A spare tile is put in the static pool, and teardown must also drain it, so acquire
        // returns null afterwards.
        TileRenderer.tilePool.release(new Tile());
        // Replacing the content view detaches the TiledImageView, which triggers the teardown
        // checked below.
        a.setContentView(new View(a));
        assertFalse(renderer.decodeThread.isAlive());
        for (Tile tile : tiles) assertNull(tile.bitmap);
        assertNull(renderer.decodeQueue.head);
        assertNull(renderer.uploadQueue.head);
        assertEquals(0, renderer.activeTiles.size());
        assertTrue(renderer.tileRange.isEmpty());
        assertNull(TileRenderer.tilePool.acquire());
    }

    @Test
    public void diskCacheTrimFailureStillRebuildsRebuildFailureNullSink() throws Exception {
        File dir = app.getCacheDir(), journal = new File(dir, "journal");
        for (String name : new String[] {"a", "b", "c"}) Files.write(new File(dir, name).toPath(), new byte[3]);
        // With three 3-byte files and 3 as the second argument, the first cleanup leaves two
        // directory entries and writes a journal starting with "CLEAN ".
        DiskCache cache = new DiskCache(dir, 3);
        TaskRunnable cleanup = new TaskRunnable(cache, 5);
        cleanup.run();
        assertEquals(2, dir.list().length);
        assertTrue(Files.readString(journal.toPath()).startsWith("CLEAN "));
        Files.write(new File(dir, "d").toPath(), new byte[3]);
        // Closing the writer makes the next trim fail. Because redundantOpCount is set to 1, the
        // run still rebuilds the journal and resets the count to 0.
        cache.journalWriter.close();
        cache.redundantOpCount = 1;
        cleanup.run();
        assertTrue(cache.trimFailed);
        assertEquals(0, cache.redundantOpCount);
        // A directory named journal.tmp blocks the rebuild. After that the writer discards writes,
        // so the journal length does not change.
        new File(dir, "journal.tmp").mkdir();
        cache.redundantOpCount = 1;
        cleanup.run();
        assertTrue(cache.rebuildFailed);
        long length = journal.length();
        cache.journalWriter.write(1);
        cache.journalWriter.flush();
        assertEquals(length, journal.length());
    }

    @Test
    public void longPressFiresOnceAndNotWhenNotLongClickable() {
        Activity a = buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        View view = new View(a);
        a.setContentView(view);
        int[] presses = {0};
        // Counts each call and always returns true, so every long press counts as handled.
        view.setOnLongClickListener(v -> ++presses[0] > 0);
        weather.LongPressChecker checker = new weather.LongPressChecker(view);
        new TaskRunnable(checker, 7).run();
        // The second run finds handled already set and does not fire again. After handled is
        // reset, a view that is not long-clickable blocks the third run, so the total stays 1.
        new TaskRunnable(checker, 7).run();
        checker.handled = false;
        view.setLongClickable(false);
        new TaskRunnable(checker, 7).run();
        assertEquals(1, presses[0]);
    }
}
