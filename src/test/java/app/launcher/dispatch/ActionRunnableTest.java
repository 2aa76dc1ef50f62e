/*
 * Robolectric tests that call ActionRunnable types directly on real activities, dialogs, views,
 * fragments and a wallpaper engine. After each call they advance the main looper and check the
 * visible outcome. Each type number is paired with the kind of target it expects.
 */
package app.launcher.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.*;
import android.widget.TextView;
import androidx.activity.ComponentDialog;
import androidx.core.view.MenuProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.launcher.auto.wallpaper.*;
import com.launcher.auto.wallpaper.MuzeiWallpaperService.MuzeiWallpaperEngine;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.settings.AboutActivity;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.launcher.welcomeguide.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    /**
     * Runs the action at once on the test thread; anything it posts waits until the looper is
     * idled.
     */
    static void run(Object target, int type) {
        new ActionRunnable(target, type).run();
    }

    @Test
    public void widgetsAdsAndViews() {
        var a = setupActivity(AboutActivity.class);
        // n[0] counts menu creations and n[1] counts checkbox drawable jumps. The expected {2, 1}
        // is one creation when the provider is added and one after type 1, plus one jump from type
        // 4.
        int[] n = new int[2];
        a.addMenuProvider(new MenuProvider() {
            public void onCreateMenu(Menu m, MenuInflater i) { n[0]++; }
            public boolean onMenuItemSelected(MenuItem i) { return false; }
        });
        // Lets the first menu creation happen, so the count before type 1 is 1.
        idleMainLooper();
        run(a, 1);
        idleMainLooper();
        var d = new ComponentDialog(a);
        d.show();
        run(d, 2);
        var bar = new ContentLoadingProgressBar(a);
        bar.setVisibility(View.GONE);
        a.setContentView(bar);
        run(bar, 3);
        // The bar starts GONE and must be VISIBLE after type 3 once 600 ms of looper time have
        // passed.
        idleMainLooper(600);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Type 10 hides the bar without any idling in between, as the INVISIBLE check below shows.
        run(bar, 10);
        var box = new MaterialCheckBox(a);
        box.setButtonDrawable(new android.graphics.drawable.ColorDrawable() {
            public void jumpToCurrentState() { n[1]++; }
        });
        run(box, 4);
        assertArrayEquals(new int[] {2, 1}, n);
        // Type 2 has dismissed the dialog that was shown above.
        assertFalse(d.isShowing());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        var tracker = new com.ironsource.lifecycle.b();
        run(tracker, 5);
        var suite = setupActivity(TestSuiteActivity.class);
        // Type 13 must leave the test-suite activity finishing.
        run(suite, 13);
        var ad = new AdMobBean();
        ad.ad = new InterstitialAd();
        ad.activity = a;
        // Type 17 ends with an alert dialog whose message is "Ad".
        run(ad, 17);
        var date = new common.DateWatcher(new TextView(a));
        run(date, 14);
        var terms = new LauncherLoadingTermsView(a);
        terms.pending = "Terms";
        // Type 15 copies pending into the shown text.
        run(terms, 15);
        assertTrue(tracker.background && suite.isFinishing());
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Compared through the same formatter, so the check holds in any locale.
        assertEquals(DateFormat.getDateFormat(a).format(new java.util.Date()),
                date.view.getText().toString());
        assertEquals("Terms", terms.getText().toString());
        // The prime list gets its 3 items when shown, and a new adapter on each run.
        var p = setupActivity(PrimeActivityNew.class);
        // Idling runs the action posted from onCreate, which installs the first adapter.
        idleMainLooper();
        Object first = p.getBinding().recyclerView.getAdapter();
        assertEquals(3, p.getBinding().recyclerView.getAdapter().getItemCount());
        run(p, 18);
        // A later run of type 18 replaces the adapter instead of reusing it.
        assertNotSame(first, p.getBinding().recyclerView.getAdapter());
    }

    static MuzeiWallpaperEngine engine() {
        // The engine is cast so the test can reach its renderer, handler and blur runnable.
        return (MuzeiWallpaperEngine) setupService(MuzeiWallpaperService.class).onCreateEngine();
    }

    /**
     * Two tap commands in a row count as a double tap; idling runs whatever they post.
     */
    static void doubleTap(MuzeiWallpaperEngine e) {
        e.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
        e.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
        idleMainLooper();
    }

    @Test
    public void blurToggleReblursAfter3sOnlyWhenLeftUnblurred() {
        var e = engine();
        doubleTap(e);
        // The first double tap unblurs fully.
        assertEquals(0f, e.renderer.blurAmount, 0f);
        idleMainLooper(1000);
        doubleTap(e);
        // Another double tap one second later blurs again.
        assertTrue(e.renderer.blurred);
        idleMainLooper(1000);
        doubleTap(e); // unblurred again: the 3 s wait restarts
        idleMainLooper(2000);
        // Two seconds after this unblur it stays unblurred; one more second reaches 3 s and full
        // blur.
        assertFalse(e.renderer.blurred);
        idleMainLooper(1000);
        assertEquals(1f, e.renderer.blurAmount, 0f);
        e.renderer.setBlurred(false, true);
        doubleTap(e);
        // After setBlurred(false, true), a double tap must leave no re-blur pending.
        assertFalse(e.handler.hasCallbacks(e.blurRunnable));
        // commit writes synchronously, so the preference is in place before the next engine is
        // created.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("keep_unblurred", true).commit();
        e = engine();
        doubleTap(e);
        // With keep_unblurred set, a double tap neither blurs nor schedules a re-blur.
        assertFalse(e.renderer.blurred || e.handler.hasCallbacks(e.blurRunnable));
    }

    @Test
    public void wallpaperScreensAndFragments() throws Exception {
        var a = setupActivity(AboutActivity.class);
        idleMainLooper();
        AnimatedMuzeiLogoFragment logo = (AnimatedMuzeiLogoFragment) a.getSupportFragmentManager()
                .findFragmentById(com.launcher.oreo.R.id.animated_logo_fragment);
        // After setup, the logo view is in state 1 and has a start time recorded.
        assertEquals(1, logo.logoView.state);
        assertTrue(logo.logoView.startTime > 0);
        var art = new ArtDetailFragment();
        var intro = new IntroFragment();
        var select = new WallpaperSelectFragment();
        // commitNow attaches the fragments before the runs below; the select fragment has no view
        // and is added under the tag "s".
        a.getSupportFragmentManager().beginTransaction().remove(logo).add(android.R.id.content, art)
                .add(android.R.id.content, intro).add(select, "s").commitNow();
        // Without the logo fragment the About action does nothing.
        logo.logoView.state = 0;
        run(a, 12);
        assertEquals(0, logo.logoView.state);
        run(art, 6);
        // Type 6 hides the art fragment's view.
        assertEquals(View.GONE, art.getView().getVisibility());
        idleMainLooper(600);
        // The intro fragment's content reaches full alpha within 600 ms of being added.
        assertEquals(1f, intro.contentView.getAlpha(), 0f);
        select.pending = android.R.drawable.ic_menu_gallery;
        run(select, 16);
        // Type 16 sets the pending drawable as the window background, which is checked through the
        // shadow's source resource id.
        assertEquals(select.pending,
                shadowOf(a.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        var gallery = new File(a.getFilesDir(), "gallery");
        gallery.mkdirs();
        new File(gallery, "1.jpg").createNewFile();
        var content = (ViewGroup) setupActivity(GallerySettingsActivity.class)
                .findViewById(android.R.id.content);
        idleMainLooper();
        // One file in files/gallery must show as "1 photos chosen" in the content's first child.
        assertEquals("1 photos chosen", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
