/*
 * Records one ThemeInfo per theme package, pairing the package name with a .jpg path named after
 * it in the wallpaper folder. The constructor starts a new thread that runs JobRunnable 6, so that
 * work stays off the main thread.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;

import app.launcher.dispatch.JobRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import theme.ThemeInfo;
import utils.CommonUtils;

/** Copies the wallpaper of each installed theme to the local wallpapers (JobRunnable 6). */
public class MineWallpaperView extends FrameLayout {
    public final Context context;
    public ArrayList<ThemeInfo> themes;

    public MineWallpaperView(Context context) {
        super(context);
        this.context = context;
        new Thread(new JobRunnable(this, 6)).start();
    }

    public void addThemes(PackageManager packageManager, List<ResolveInfo> infos) {
        CommonUtils.prepareWallpaperStore();
        File folder = CommonUtils.wallpaperDir();
        for (ResolveInfo info : infos) {
            String name = info.activityInfo.packageName;
            // Example: package a.b gets the path a.b.jpg inside the wallpaper folder. themes
            // starts null, so it must be set to a list before this runs.
            themes.add(new ThemeInfo(name, new File(folder, name + ".jpg").getPath()));
        }
    }
}
