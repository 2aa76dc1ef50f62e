/*
 * Robolectric tests of the theme and wallpaper stores. They cover tabs, sorting and refresh in
 * ThemeFragment, tab selection in WallpaperFragment, catalogue download and version checks, and
 * the broadcast receivers for water ripple, local wallpapers, theme apply, category loading and
 * clock colour. save() writes a two-item catalogue to theme_config.json, open() and store() launch
 * activities and keep their controller, and send() delivers a broadcast only inside the app and
 * drains the main looper.
 */
package app.themes;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.preference.*;
import android.widget.*;
import com.launcher.theme.store.*;
import com.launcher.theme.store.config.*;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.LiuDigtalClock;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import server.StoreServer;
import utils.CommonUtils;
import wallpaper.WaterRippleState;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Saved theme catalogue read by the store screens. save() fills it with themes A and B, both
     * in category X.
     */
    File themes = new File(app.getFilesDir(), "theme_config.json");
    /**
     * The installed-theme broadcast is what makes the store and category screens reload the
     * catalogue.
     */
    Intent installed = new Intent("com.launcher.themeaction_installed_theme");
    /**
     * Holds the most recently opened activity so a test can drive its lifecycle.
     */
    ActivityController<?> controller;

    void save() throws Exception {
        Files.write(themes.toPath(), "{'items': [{'name': 'A', 'category': 'X'}, {'name': 'B', 'category': 'X'}]}".getBytes());
    }

    <T> T open(Class<? extends Activity> c, Intent intent) {
        // Every opened activity gets category X, which is the category the saved catalogue uses.
        controller = Robolectric.buildActivity(c, intent.putExtra("category", "X")).setup();
        return (T) controller.get();
    }

    <T> T store(int tab, int current) {
        Intent intent = new Intent().putExtra("EXTRA_TAB", tab).putExtra("EXTRA_CURRENT_THEME", current);
        // Returns the store's first fragment, cast to the caller's type: ThemeFragment for tab 0,
        // WallpaperFragment for tab 1.
        return (T) this.<ThemeTabActivity>open(ThemeTabActivity.class, intent).getSupportFragmentManager().getFragments().get(0);
    }

    void send(Intent intent) {
        // setPackage keeps the broadcast inside the app. Idling afterwards lets the registered
        // receivers run before the caller asserts.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        idleMainLooper();
    }

    @Test
    public void themeStore() throws Exception {
        save();
        prefs.edit().putInt("extra_theme_version", 1).commit();
        ThemeFragment f = store(0, 0);
        // The saved version 1 is forwarded to the catalogue service as extra_theme_version.
        assertEquals(1, shadowOf(app).getNextStartedService().getIntExtra("extra_theme_version", 0));
        assertEquals("Categories", ((TextView) f.tabs.getChildAt(1)).getText());
        assertEquals(2, f.pager.getAdapter().getCount());
        f.tabs.getChildAt(1).performClick();
        assertEquals(1, f.pager.getCurrentItem());
        // The sort button shows only on page 0.
        assertFalse(f.sortButton.isShown());
        f.pager.setCurrentItem(0);
        assertTrue(f.sortButton.isShown());
        f.sortButton.performClick();
        assertEquals(asList("B", "A"), f.latestView.items);
    }

    @Test // a failed refresh is redone in onStart
    public void themeStoreRefresh() throws Exception {
        ThemeFragment f = store(0, 0);
        save();
        send(installed);
        assertEquals(asList("X"), f.categoryView.items);
        // A null adapter makes the receiver throw, which stands for a failed refresh. The adapter
        // is then restored and the list cleared so only the redo can fill it.
        f.categoryView.adapter = null;
        assertThrows(NullPointerException.class, () -> f.receiver.onReceive(app, installed));
        f.categoryView.adapter = f.latestView.adapter;
        f.latestView.items.clear();
        // The restart runs onStart, which redoes the refresh. After destroy, deleting the file and
        // broadcasting again must not empty the list, so the two items come from onStart.
        controller.stop().start().destroy();
        themes.delete();
        send(installed);
        assertEquals(2, f.latestView.items.size());
    }

    @Test // Live opens only for EXTRA_CURRENT_THEME 1
    public void wallpaperStore() {
        WallpaperFragment f = store(1, 1);
        // The wallpaper store has three pages; current theme 1 opens page 1 with one live item,
        // while current theme 2 stays on page 0.
        assertEquals(3, f.pager.getAdapter().getCount());
        assertEquals(1, f.pager.getCurrentItem());
        assertEquals(1, f.liveTab.items.size());
        f = store(1, 2);
        assertEquals(0, f.pager.getCurrentItem());
        f.tabs.getChildAt(2).performClick();
        assertEquals(2, f.pager.getCurrentItem());
    }

    /**
     * Runs a catalogue service once and idles every looper, including the service's own, so its
     * download and save finish.
     */
    void fetch(Class<? extends ThemeConfigService> service, Intent intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    @Test // an equal version is not saved
    public void catalogues() throws Exception {
        HttpServer server = StoreServer.start(0, new File("stubs/server/data"));
        // Unlike the other tests, this URL has no trailing slash.
        prefs.edit().putString("store_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        WallpaperFragment f = store(1, 0);
        // Runs the exact service request the wallpaper fragment made, which loads three wallpapers
        // into the latest view.
        fetch(WpaperConfigService.class, shadowOf(app).getNextStartedService());
        idleMainLooper();
        assertEquals(3, f.latestView.items.size());
        // Requesting with version 3 saves nothing. Version 2 saves the catalogue and stores 3, so
        // the server's version is taken to be 3.
        fetch(ThemeConfigService.class, new Intent().putExtra("extra_theme_version", 3));
        assertFalse(themes.exists());
        fetch(ThemeConfigService.class, new Intent().putExtra("extra_theme_version", 2));
        assertEquals(3, prefs.getInt("extra_theme_version", 0));
        server.stop(0);
    }

    @Test // the local wallpaper receiver fires once
    public void waterRippleAndLocalWallpapers() throws Exception {
        WaterRippleState water = new WaterRippleState(app);
        // The mask path is saved before the broadcast, so the receiver reads "m".
        app.getSharedPreferences("live_wallpaper_shared_preferences", 0).edit().putString("water_ripple_wallpaper_mask_path", "m").commit();
        send(new Intent("action_change_wave_wallpaper"));
        assertEquals("m", water.maskPath);
        WallpaperLocalView local = new WallpaperLocalView(app);
        // Each new file in the wallpaper directory is followed by a change broadcast.
        CommonUtils.prepareWallpaperStore();
        for (String name : asList("a", "b")) {
            new File(CommonUtils.wallpaperDir(), name).createNewFile();
            send(new Intent("com.launcher.theme.action_local_wallpaper_changed"));
        }
        assertEquals(1, local.adapter.getCount());
    }

    @Test // one toast for two broadcasts, none for another package
    public void themeApplied() {
        ThemeApplyActivity a = open(ThemeApplyActivity.class, new Intent());
        // The applying dialog exists but is not shown when the activity opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // entries[0] is the first action the activity listens for; receiving it shows one toast.
        send(new Intent(ThemeApplyActivity.entries[0]));
        a.applyingDialog = new Dialog(a);
        // A broadcast for another package is ignored, so the dialog set just before stays and no
        // second toast appears.
        a.receiver.onReceive(a, new Intent().setPackage("other"));
        assertNotNull(a.applyingDialog);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test // no-network toast, else loading dialog and 10 s timeout
    public void categoryScreen() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        // Keeps the default network so it can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        ThemeEachCategoryActivity a = open(ThemeEachCategoryActivity.class, new Intent());
        shadowOf(cm).setActiveNetworkInfo(null);
        send(installed);
        assertEquals("Network is not available, please check", getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        send(installed);
        // 9999 ms keeps the dialog open, and one more millisecond reaches the 10 s timeout, which
        // dismisses it and shows the timeout toast.
        idleMainLooper(9999);
        assertTrue(a.progressDialog.isShowing());
        idleMainLooper(1);
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Time out, please check later", getTextOfLatestToast());
        // On a fresh screen, the first broadcast starts loading with no file. The second, sent
        // after save(), delivers A and B and closes the dialog.
        a = open(ThemeEachCategoryActivity.class, new Intent());
        send(installed);
        save();
        send(installed);
        assertEquals(asList("A", "B"), a.themeList);
        assertFalse(a.progressDialog.isShowing());
    }

    @Test // an unknown colour keeps the flags but recolours
    public void clockColour() {
        Activity a = open(Activity.class, new Intent());
        LiuDigtalClock clock = new LiuDigtalClock(a, null);
        a.setContentView(clock);
        send(new Intent("action_change_clock_color").putExtra("extra_color", "Dark"));
        // The colour is set to 0 so the later assertion can only pass if the "Red" broadcast
        // recolours the clock. darkColor stays true from "Dark", and the text turns opaque black.
        clock.setTextColor(0);
        send(new Intent("action_change_clock_color").putExtra("extra_color", "Red"));
        assertTrue(clock.darkColor);
        assertEquals(0xff000000, clock.getCurrentTextColor());
    }
}
