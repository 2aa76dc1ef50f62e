/*
 * Bundles many small deferred UI actions into one Runnable: the constructor stores a target object
 * and an integer type, and run() casts the target to the class that type expects and performs one
 * action on it. The caller must pair each type with a target of the matching class, or run()
 * throws ClassCastException. Every type outside 0 to 17, negative ones included, goes to the
 * default branch, which expects a PrimeActivityNew. The object holds no other state, so it can be
 * posted more than once and each run repeats the same action.
 */
package app.launcher.dispatch;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.da.config.AdMobBean;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.launcher.auto.wallpaper.ArtDetailFragment;
import com.launcher.auto.wallpaper.IntroFragment;
import com.launcher.auto.wallpaper.MuzeiWallpaperService;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.render.MuzeiBlurRenderer;
import com.launcher.auto.wallpaper.settings.AboutActivity;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoView;
import com.launcher.oreo.R;
import com.liblauncher.launcherguide.BringToFrontActivity;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.launcher.databinding.ActivityPrimeS20Binding;
import com.torrovex.launcher.welcomeguide.LauncherLoadingTermsView;
import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;

import common.DateWatcher;
import prime.PrimeItemAdapter;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch taken by run(); fixed at construction.
     */
    public final int type;
    /**
     * Object the action is applied to; its runtime class must match what the branch for type casts
     * it to.
     */
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((BringToFrontActivity) target).finish();
                return;

            case 1:
                ((ComponentActivity) target).invalidateMenu();
                return;

            case 2:
                ((ComponentDialog) target).onBackPressed();
                return;

            case 3:
                ((ContentLoadingProgressBar) target).show();
                return;

            case 4:
                ((MaterialCheckBox) target).jumpDrawablesToCurrentState();
                return;

            case 5:
                com.ironsource.lifecycle.b.e((com.ironsource.lifecycle.b) target);
                return;

            case 6:
                // The busy flag is cleared first, so it is already false while refresh() runs.
                ArtDetailFragment fragment = (ArtDetailFragment) target;
                fragment.busy = false;
                fragment.refresh();
                return;

            // Fades the content view in to full opacity over 500 ms, starting from whatever alpha
            // it has now; the property animator starts on its own without an explicit start call.
            case 7:
                ((IntroFragment) target).contentView.animate().alpha(1.0f).setDuration(500L);
                return;

            case 8:
                MuzeiWallpaperService.MuzeiWallpaperEngine wallpaperEngine =
                        (MuzeiWallpaperService.MuzeiWallpaperEngine) target;
                MuzeiBlurRenderer blurRenderer = wallpaperEngine.renderer;
                // Flips the renderer's blur state, so running this type twice returns the
                // wallpaper to where it started.
                blurRenderer.setBlurred(!blurRenderer.blurred, false);
                // A re-blur is scheduled only when the wallpaper is now unblurred and not pinned
                // unblurred; any pending blurRunnable is removed first, so repeated toggles leave
                // a single one, due 3000 ms after the last toggle.
                if (!wallpaperEngine.keepUnblurred && !wallpaperEngine.renderer.blurred) {
                    wallpaperEngine.handler.removeCallbacks(wallpaperEngine.blurRunnable);
                    wallpaperEngine.handler.postDelayed(wallpaperEngine.blurRunnable, 3000L);
                }
                return;

            case 9:
                ((GallerySettingsActivity) target).refreshViews();
                return;

            // INVISIBLE hides the view but keeps its layout space.
            case 10:
                ((View) target).setVisibility(View.INVISIBLE);
                return;

            case 11:
                ((MuzeiBlurRenderer) target).refresh();
                return;

            case 12:
                AboutActivity aboutActivity = (AboutActivity) target;
                Fragment logoFragment = aboutActivity.getSupportFragmentManager()
                        .findFragmentById(R.id.animated_logo_fragment);
                // The logo fragment may be absent from the activity's layout, and then nothing
                // happens.
                if (logoFragment != null) {
                    AnimatedMuzeiLogoView muzeiLogoView = ((AnimatedMuzeiLogoFragment) logoFragment).logoView;
                    // Restarts the logo animation from this moment: start time reset to now, state
                    // set to 1, and a redraw requested on the next animation frame.
                    muzeiLogoView.startTime = System.currentTimeMillis();
                    muzeiLogoView.setState(1);
                    muzeiLogoView.postInvalidateOnAnimation();
                    return;
                }
                return;

            case 13:
                TestSuiteActivity.c((TestSuiteActivity) target);
                return;

            case 14:
                ((DateWatcher) target).onDateChange();
                return;

            case 15:
                LauncherLoadingTermsView.applyPending((LauncherLoadingTermsView) target);
                return;

            case 16:
                WallpaperSelectFragment.applyPending((WallpaperSelectFragment) target);
                return;

            case 17:
                AdMobBean adMobBean = (AdMobBean) target;
                // Both the ad and the activity that shows it come from the bean, so the bean must
                // already hold a loaded ad and a live activity.
                adMobBean.ad.show(adMobBean.activity);
                return;

            default:
                int primeMode = PrimeActivityNew.mode;
                PrimeActivityNew primeActivityNew = (PrimeActivityNew) target;
                // A fresh adapter built for this activity replaces the recycler view's current
                // one, so each run rebuilds the list from scratch.
                ActivityPrimeS20Binding binding = primeActivityNew.getBinding();
                PrimeItemAdapter adapter = new PrimeItemAdapter(primeActivityNew);
                binding.recyclerView.setAdapter(adapter);
                return;
        }
    }
}
