/*
 * Saves the local store server's address as store_url, launches ThemeTabActivity with the tab from
 * -Dtab, and takes the service intent the activity asked to start. It then creates that service by
 * reflection and runs it on its own looper until the catalogue is fetched and saved. The first
 * activity and the server are shut down before a second launch, so the printed tab titles, page
 * items and selection, and the PNG screenshot, all come from the saved catalogue.
 */
package app.themes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.launcher.oreo.R;
import com.launcher.theme.store.TabView;
import com.launcher.theme.store.ThemeTab;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import server.StoreServer;

/**
 * The host's part of the start (not a test): with the store server stand-in running, it launches
 * ThemeTabActivity as a phone would, runs the catalogue service the store asks for, shows the store
 * again and prints what the screen shows. -Dtab=1 opens the wallpaper store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreStart {
    @Test
    public void start() throws Exception {
        HttpServer server = StoreServer.start(0, new File("stubs/server/data"));
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("store_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // Reads the system property tab, defaulting to 0, and passes it as EXTRA_TAB.
        int tab = Integer.getInteger("tab", 0);
        Intent launch = new Intent(app, ThemeTabActivity.class).putExtra("EXTRA_TAB", tab);
        ActivityController<ThemeTabActivity> controller = Robolectric.buildActivity(ThemeTabActivity.class, launch).setup();
        // Robolectric records the request instead of running the service, so it is taken from the
        // application and run by hand below.
        Intent request = shadowOf(app).getNextStartedService();
        Service service = Robolectric.buildService(
                Class.forName(request.getComponent().getClassName()).asSubclass(Service.class), request).create().get();
        service.onStartCommand(request, 0, 1);
        // The service does its work on its own looper, read by reflection from mServiceLooper.
        // That looper is idled first, then the main looper, for results posted back.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping the server here means the second launch cannot reach the network and must read
        // what was saved.
        controller.pause().stop().destroy();
        server.stop(0);
        // The user opens the store again, now with the saved catalogue
        View screen = Robolectric.buildActivity(ThemeTabActivity.class, launch).setup().get().getWindow().getDecorView();
        ThemeTab tabs = screen.findViewById(R.id.indicator_layout);
        ViewPager pager = screen.findViewById(R.id.viewpage);
        System.out.println(tab == 1 ? "== Wallpaper store ==" : "== Theme store ==");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Pages are read from the adapter's views list by the same index as the tab, which
            // assumes one page per tab.
            TabView page = (TabView) ((adapter.ViewPagerAdapter) pager.getAdapter()).views.get(i);
            System.out.println((i == tabs.selectedIndex ? "[x] " : "[ ] ") + ((TextView) tabs.getChildAt(i)).getText() + ": " + page.items);
        }
        System.out.println("pages: " + pager.getAdapter().getCount() + ", selected tab: " + tabs.selectedIndex);
        // With native graphics mode, drawing the decor view fills the bitmap with real pixels at
        // the screen's size.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The file name includes the tab, so runs for the theme store and the wallpaper store
        // write separate files.
        try (FileOutputStream out = new FileOutputStream("target/store-" + tab + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/store-" + tab + ".png");
    }
}
