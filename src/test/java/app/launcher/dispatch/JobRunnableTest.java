/*
 * Robolectric tests drive several unrelated screens and objects through JobRunnable, each built
 * from a target and an integer code. They cover search hot words, a state reset, an ad view
 * rebuild, a payment timeout event, theme wallpaper copying and weather titles. The helpers
 * content, search and weather build an activity and drain the main looper so that assertions see
 * work posted during setup. All tests share the Robolectric application and its files directory.
 * The weather test also needs a local StoreServer whose address is saved as store_url in the
 * default shared preferences.
 */
package app.launcher.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.res.Resources;
import android.view.*;
import com.example.search.SearchActivity;
import com.facebook.ads.MediaView;
import com.launcher.oreo.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;
import java.io.*;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class JobRunnableTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the root view the activity passed to setContentView, which is the first child of the
     * content frame. The main looper is drained first so posted layout work has run.
     * TaskRunnableTest reuses this helper.
     */
    static View content(Activity a) {
        idleMainLooper();
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    SearchActivity search(String words) throws IOException {
        File file = new File(app.getFilesDir(), "HotWord.txt");
        // A null argument deletes HotWord.txt to test a missing file. Otherwise the text replaces
        // the file's whole content, one hot word per line, so "cat\ndog" gives two words and ""
        // gives an empty file.
        if (words == null) file.delete(); else new FileWriter(file).append(words).close();
        SearchActivity a = setupActivity(SearchActivity.class);
        // Drains what the activity posted during setup before the caller reads its views.
        idleMainLooper();
        return a;
    }

    @Test
    public void searchShowsHotWordsHidesThemForMissingOrEmptyFileCloses() throws IOException {
        SearchActivity a = search("cat\ndog");
        // The two lines of "cat\ndog" become two children of the hot word panel.
        assertEquals(2, a.views.hotWordPanel.getChildCount());
        assertEquals(View.GONE, a.views.emptyPanel.getVisibility());
        assertEquals(View.VISIBLE, a.views.contentPanel.getVisibility());
        a.findViewById(R.id.search_close).performClick();
        assertTrue(a.isFinishing());
        // Each call rewrites the file and builds a fresh activity, so the empty-file case and the
        // missing-file case are checked separately.
        assertEquals(View.GONE, search("").views.hotWordPanel.getVisibility());
        assertEquals(View.GONE, search(null).views.hotWordPanel.getVisibility());
    }

    @Test
    public void stateResetAdRebuiltPaymentTimeoutOnlyWhileWaiting() {
        status.StateHolder holder = new status.StateHolder();
        // Code 4 on a StateHolder puts its machine back to DEFAULT.
        new JobRunnable(holder, 4).run();
        assertEquals(status.State.DEFAULT, holder.machine.state);
        MediaView ad = new MediaView(app);
        new JobRunnable(ad, 1).run();
        // Running the rebuild twice still leaves exactly one child, so a rebuild replaces the old
        // child rather than adding another.
        new JobRunnable(ad, 1).run();
        assertEquals(1, ad.getChildCount());
        assertSame(ad.mMediaViewApi, ad.mAdComponentViewApi);
        // MobclickAgent.events is static and may hold earlier events, so it is cleared to compare
        // only what this flow records.
        MobclickAgent.events.clear();
        Activity prime = setupActivity(com.torrovex.ad.billing.PrimeActivity.class);
        new JobRunnable(prime, 5).run();
        content(prime).performClick();
        // Ten seconds of virtual time after the click are enough for exactly one timeout event to
        // be recorded.
        shadowOf(prime.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("click_pay_not_show_gpui_10s_timeout"), MobclickAgent.events);
    }

    @Test
    public void themeWithoutWallpaperSkippedNextCopied() throws Exception {
        // Only package t.b resolves identifiers of non-drawable types, so t.a looks like a theme
        // without a wallpaper. Every string reads "wp", and every raw resource is a fresh
        // 3000-byte stream of zeros.
        Resources res = new Resources(app.getAssets(), null, null) {
            public int getIdentifier(String name, String type, String pkg) { return pkg.equals("t.b") || type.equals("drawable") ? 1 : 0; }
            public String getString(int id) { return "wp"; }
            public InputStream openRawResource(int id) { return new ByteArrayInputStream(new byte[3000]); }
        };
        // Every package context the view creates returns the fake resources above, whatever the
        // package name or flags.
        ContextWrapper context = new ContextWrapper(app) {
            public Context createPackageContext(String pkg, int flags) {
                return new ContextWrapper(this) { public Resources getResources() { return res; } };
            }
        };
        for (String pkg : new String[] {"t.a", "t.b"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            // Both packages are registered for the same themes action, so the view finds two theme
            // packages in the order t.a, then t.b.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), info);
        }
        new com.launcher.theme.store.MineWallpaperView(context);
        File dir = utils.CommonUtils.wallpaperDir();
        // Waits at most 500 × 10 ms = 5 s for t.b.jpg to reach its full 3000 bytes before the
        // directory is listed.
        for (int i = 0; new File(dir, "t.b.jpg").length() < 3000 && i < 500; i++) Thread.sleep(10);
        // The copy is named after the package plus ".jpg", and t.a must leave no file.
        assertEquals(List.of("t.b.jpg"), List.of(dir.list()));
    }

    /**
     * Builds the weather activity from city_code and city_name extras. It waits on the test thread
     * for up to 5 s until message 105 is queued on the activity's handler, then drains the main
     * looper so the title reflects it.
     */
    String weather(String code, String name) throws InterruptedException {
        WidgetWeatherActivity a = buildActivity(WidgetWeatherActivity.class,
                new Intent().putExtra("city_code", code).putExtra("city_name", name)).setup().get();
        for (int i = 0; !a.handler.hasMessages(105) && i < 500; i++) Thread.sleep(10);
        idleMainLooper();
        return a.getTitle().toString();
    }

    @Test
    public void weatherFromStoreKeepsParsedCityForEmptyNameNoMessageOnFailure() throws Exception {
        // Port 0 lets the system pick a free port, and the server answers from files under
        // stubs/server/data.
        int port = server.StoreServer.start(0, new File("stubs/server/data")).getAddress().getPort();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("store_url", "http://127.0.0.1:" + port + "/").commit();
        assertEquals("Home 21°C Sunny", weather("101010100", "Home"));
        // An empty name falls back to the city name parsed from the response, here "Beijing".
        assertEquals("Beijing 21°C Sunny", weather("101010100", ""));
        // For code 404 the wait loop runs its full 5 s, and the title keeps the application name.
        assertEquals(app.getString(R.string.app_name), weather("404", "Home"));
    }
}
