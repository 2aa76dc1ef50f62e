/*
 * Runnable that carries out one of several deferred jobs, picked by the type passed with its
 * target. The jobs range from restarting a guide animation and rebuilding an ad media view to
 * loading hot search words, collecting installed theme packages and copying their wallpapers to
 * files, and fetching weather that is handed back through a Handler message. run() casts the
 * target to the class its type expects, so each type must be paired with a matching target. Every
 * type above 10, and any negative one, goes to the weather job.
 */
package app.launcher.dispatch;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.search.SearchActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.launcher.theme.store.MineWallpaperView;
import com.launcher.theme.store.RippleView;
import com.launcher.theme.store.ThemeApplyActivity;
import com.launcher.theme.store.ThemeEachCategoryActivity;
import com.launcher.theme.store.WallpaperSetActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.torrovex.ad.billing.PrimeActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import utils.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import search.HotWordLoader;
import status.State;
import status.StateHolder;
import storage.StorageUtils;
import theme.ThemeInfo;
import v4.WeatherParser;
import weather.WeatherLoadTask;
import weather.WeatherResult;

public final class JobRunnable implements Runnable {
    public final int type;
    public final Object target;

    public JobRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // repeatCount caps how many more times this job restarts the guide animation: at 0
                // nothing happens; otherwise the set starts if it exists and the count drops by
                // one, even when no set exists. A count of 3 gives three runs that start it.
                GuideSetDefaultView guideSetDefaultView = ((GuideSetDefaultActivity) target).guideView;
                int count = guideSetDefaultView.repeatCount;
                if (count != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount = count - 1;
                    return;
                }
                return;

            case 1:
                MediaView mediaView = (MediaView) target;
                // The old content and component API are dropped before a new media view API is
                // created from the constructor's context, then attached and initialized with the
                // same constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                        mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;

            case 2:
                HotWordLoader loader = (HotWordLoader) target;
                File hotWordFile = StorageUtils.getFile(loader.context, "HotWord.txt");
                // A missing file gives null text, and TextUtils.isEmpty treats null and "" alike,
                // so either case hides the hot-word panel; otherwise the panel is shown and filled
                // with the words parsed from the file.
                String hotWordText = hotWordFile != null ? StorageUtils.readText(hotWordFile) : null;
                if (!TextUtils.isEmpty(hotWordText)) {
                    SearchActivity searchActivity = (SearchActivity) loader.activity;
                    searchActivity.views.hotWordPanel.setVisibility(View.VISIBLE);
                    searchActivity.hotWords = StorageUtils.parseWords(hotWordText);
                    searchActivity.showHotWords();
                    return;
                }
                ((SearchActivity) loader.activity).views.hotWordPanel.setVisibility(View.GONE);
                return;

            case 3:
                ((SearchActivity) target).finish();
                return;

            case 4:
                ((StateHolder) target).machine.moveTo(State.DEFAULT);
                return;

            case 5:
                int primeMode = PrimeActivity.mode;
                PrimeActivity primeActivity = (PrimeActivity) target;
                // The analytics event is logged only if the activity is still waiting for payment
                // when this job runs; otherwise nothing happens.
                if (primeActivity.isWaitingForPayment()) {
                    MobclickAgent.onEvent(primeActivity, "click_pay_not_show_gpui_10s_timeout");
                    return;
                }
                return;

            case 6:
                MineWallpaperView mineWallpaperView = (MineWallpaperView) target;
                // The list is emptied if it exists or created on the first run, so repeated runs
                // do not pile up entries.
                if (mineWallpaperView.themes != null) {
                    mineWallpaperView.themes.clear();
                } else {
                    mineWallpaperView.themes = new ArrayList<>();
                }
                // Five package-manager queries, three by intent action and two by ACTION_MAIN with
                // a category, each feed addThemes. Any failure, OutOfMemoryError included, stops
                // the remaining queries but keeps the entries already added, and the wallpaper
                // copy below still runs over them.
                try {
                    PackageManager packageManager = mineWallpaperView.context.getPackageManager();
                    mineWallpaperView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    mineWallpaperView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    mineWallpaperView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent iconPackIntent = new Intent(Intent.ACTION_MAIN);
                    iconPackIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(iconPackIntent, 0));
                    Intent themeIntent = new Intent(Intent.ACTION_MAIN);
                    themeIntent.addCategory("com.anddoes.launcher.THEME");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(themeIntent, 0));
                } catch (Exception | OutOfMemoryError e) {
                }
                for (ThemeInfo themeInfo : mineWallpaperView.themes) {
                    BufferedOutputStream bufferedOutputStream = null;
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    // The streams are closed after each theme, whether the copy succeeded or an
                    // Exception was printed; any other Throwable closes them and is rethrown,
                    // which ends the job.
                    try {
                        // Each theme's own resources are read through a package context: its
                        // string theme_wallpaper holds the name of a drawable in that package, and
                        // that drawable is copied to the theme's wallpaperPath.
                        Resources resources = mineWallpaperView.context
                                .createPackageContext(themeInfo.packageName, Context.CONTEXT_IGNORE_SECURITY)
                                .getResources();
                        int nameId = resources.getIdentifier("theme_wallpaper", "string", themeInfo.packageName);
                        // getIdentifier returns 0 when nothing is found, so the theme is skipped;
                        // no stream has been opened yet, so jumping past the close calls leaves
                        // nothing open.
                        if (nameId <= 0) {
                            continue;
                        }
                        int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable",
                                themeInfo.packageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        inputStream = resources.openRawResource(drawableId);
                        fileOutputStream = new FileOutputStream(new File(themeInfo.wallpaperPath));
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // Copy single bytes until fewer than 1024 are reported available, then read to the end
                        while (true) {
                            if (inputStream.available() < 1024) {
                                int read;
                                while ((read = inputStream.read()) != -1) {
                                    bufferedOutputStream.write(read);
                                }
                                break;
                            }
                            bufferedOutputStream.write(inputStream.read());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable th) {
                        CommonUtils.closeInput(inputStream);
                        CommonUtils.closeOutput(bufferedOutputStream);
                        CommonUtils.closeOutput(fileOutputStream);
                        throw th;
                    }
                    CommonUtils.closeInput(inputStream);
                    CommonUtils.closeOutput(bufferedOutputStream);
                    CommonUtils.closeOutput(fileOutputStream);
                }
                return;

            case 7:
                ((RippleView) target).invalidate();
                return;

            case 8:
                ((ThemeApplyActivity) target).getClass();
                return;

            case 9:
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) target;
                Dialog dialog = themeEachCategoryActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The timeout toast appears only if the list exists but is still empty; a null
                // list shows nothing.
                if (themeEachCategoryActivity.themeList != null && themeEachCategoryActivity.themeList.size() <= 0) {
                    CommonUtils.makeToast(themeEachCategoryActivity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                    return;
                }
                return;

            case 10:
                ((WallpaperSetActivity) target).getClass();
                return;

            default:
                WeatherLoadTask task = (WeatherLoadTask) target;
                try {
                    // The weather for the activity's city code is queried and parsed; a non-null
                    // result is tagged with the city's name and id, but only when that name is not
                    // empty.
                    WeatherResult result = WeatherParser.parse(WidgetWeatherActivity.queryWeather(task.activity.cityCode));
                    WidgetWeatherActivity widgetWeatherActivity = task.activity;
                    if (result != null && !TextUtils.isEmpty(widgetWeatherActivity.city.name)) {
                        result.cityName = widgetWeatherActivity.city.name;
                        result.cityId = widgetWeatherActivity.city.id;
                    }
                    // The result, which may be null, goes to the activity's handler as message
                    // 105; any exception while querying or parsing is printed and no message is
                    // sent.
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = result;
                    widgetWeatherActivity.handler.sendMessage(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
