/*
 * Routes each broadcast to the object this receiver was built for: the constructor stores a target
 * and an integer kind, and onReceive switches on kind, casts target to the type that branch
 * expects and refreshes its state. Kinds 0 and 1 refresh the theme and wallpaper fragments' pages
 * when a theme or online wallpaper changes, 2 reloads water ripple image paths from shared
 * preferences, 3 closes the theme-applying dialog, 4 reloads a category screen's list, 5 reloads
 * local wallpapers once, and every other kind recolors a clock. A target of the wrong type for its
 * kind makes the cast throw ClassCastException.
 */
package app.themes;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.launcher.dispatch.JobRunnable;

import com.launcher.theme.store.ThemeApplyActivity;
import com.launcher.theme.store.ThemeEachCategoryActivity;
import com.launcher.theme.store.WallpaperLocalView;
import com.weather.widget.LiuDigtalClock;

import utils.CommonUtils;

import wallpaper.WaterRippleState;

import network.NetworkUtils;

import java.util.ArrayList;

/** One receiver class shared by several screens; {@code kind} selects which target it serves. */
public final class ThemeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive; 0 to 5 each have their own branch and every other value falls
     * to the clock branch.
     */
    public final int kind;
    /**
     * The object the selected branch casts and updates; this field keeps a strong reference to it
     * for as long as the receiver lives.
     */
    public final Object target;

    public ThemeBroadcastReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.launcher.themeaction_uninstalled_theme") || TextUtils.equals(action, "com.launcher.themeaction_installed_theme")) {
                    ThemeFragment parent = (ThemeFragment) this.target;
                    // The flag is raised before the two updates and cleared after them, so if
                    // either update throws it stays true and ThemeFragment.onStart redoes both
                    // updates.
                    parent.needsRefresh = true;
                    parent.latestView.update();
                    parent.categoryView.update();
                    parent.needsRefresh = false;
                }
            } break;

            case 1: {
                if (TextUtils.equals(intent.getAction(), "com.launcher.theme_WALLPAPER_ONLINE_ACTION")) {
                    WallpaperFragment fragment = (WallpaperFragment) this.target;
                    // Only latestView is refreshed here, but a flag left true by a throw makes
                    // WallpaperFragment.onStart update latestView and categoryView both.
                    fragment.needsRefresh = true;
                    fragment.latestView.update();
                    fragment.needsRefresh = false;
                }
            } break;

            case 2: {
                String action = intent.getAction();
                // The action is null-checked first because a broadcast may carry no action.
                if (action != null && action.equals("action_change_wave_wallpaper")) {
                    WaterRippleState waterRippleState = (WaterRippleState) this.target;
                    // Raised before both paths are read; nothing in this branch clears it.
                    waterRippleState.changed = true;
                    // MODE_MULTI_PROCESS rereads the file, so paths written by another process are
                    // seen. A missing key yields an empty path.
                    waterRippleState.backgroundPath = waterRippleState.context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("water_ripple_wallpaper_background_path", "");
                    waterRippleState.maskPath = waterRippleState.context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("water_ripple_wallpaper_mask_path", "");
                }
            } break;
            case 3: {
                String packageName = intent.getPackage();
                ThemeApplyActivity activity = (ThemeApplyActivity) this.target;
                // Acts only when the intent's explicit package is this app's and a dialog is still
                // held; an intent with no package gives null, which never matches.
                if (TextUtils.equals(packageName, activity.getPackageName()) && activity.applyingDialog != null) {
                    try {
                        activity.applyingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared so a repeated broadcast neither dismisses again nor shows a second
                    // toast.
                    activity.applyingDialog = null;
                    CommonUtils.makeToast(activity, Toast.LENGTH_SHORT, "Theme applied, go back to desktop to use").show();
                }
            } break;
            case 5: {
                // No action check: any broadcast delivered here reloads the local wallpaper list.
                ArrayList list = CommonUtils.loadLocalWallpapers();
                WallpaperLocalView view = (WallpaperLocalView) this.target;
                view.wallpaperList = list;
                view.adapter.notifyDataSetChanged();
                // The receiver removes itself after its first delivery, so each registration
                // handles one broadcast; nulling view.receiver records that it is gone.
                view.context.unregisterReceiver(view.receiver);
                view.receiver = null;
            } break;

            case 4: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.launcher.themeaction_uninstalled_theme") || TextUtils.equals(action, "com.launcher.themeaction_installed_theme")) {
                    ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) this.target;
                    // Nothing loaded yet: start loading, or report that the network is missing
                    if (activity.progressDialog == null && activity.categoryData == null && activity.themeList.size() == 0) {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            CommonUtils.makeToast(activity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
                        } else {
                            activity.progressDialog = new ProgressDialog(activity);
                            activity.progressDialog.setMessage("Loading...");
                            activity.progressDialog.show();
                            // JobRunnable kind 9 is posted to run after 10000 ms, i.e. 10 seconds;
                            // the dialog is only created on this network-available path.
                            activity.handler.postDelayed(new JobRunnable(activity, 9), 10000L);
                        }
                    }

                    // The list is rebuilt and the adapter notified whether or not a load was
                    // started above.
                    activity.updateThemeList();
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }

                    // The dialog is closed here only once category data exists; otherwise it stays
                    // on screen.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && activity.categoryData != null) {
                        activity.progressDialog.dismiss();
                    }
                }
            } break;
            default: {
                String action = intent.getAction();
                String tag = intent.getStringExtra("extra_color");
                // Exactly one of the three flags can be true; e.g. "Dark" gives auto false, dark
                // true, light false.
                boolean isAuto = TextUtils.equals("Auto", tag);
                boolean isDark = TextUtils.equals("Dark", tag);
                boolean isLight = TextUtils.equals("Light", tag);
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) this.target;
                // A missing or unknown tag leaves the color flags as they were, but
                // onWallpaperChange below still runs.
                if (isAuto || isDark || isLight) {
                    LiuDigtalClock.setAutoColor(liuDigtalClock, isAuto);
                    LiuDigtalClock.setDarkColor(liuDigtalClock, isDark);
                    LiuDigtalClock.setLightColor(liuDigtalClock, isLight);
                }
                liuDigtalClock.onWallpaperChange();
            } break;
        }
    }
}
