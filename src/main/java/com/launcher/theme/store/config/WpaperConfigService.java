/*
 * Points the inherited config service at the wallpaper version key and catalogue file, and makes
 * saved() send the wallpaper action to this app only.
 */
package com.launcher.theme.store.config;

import android.content.Intent;

public class WpaperConfigService extends ThemeConfigService {
    public WpaperConfigService() {
        key = "new_wallpaper_version";
        catalogue = "wallpaper_config.json";
    }

    @Override
    void saved() {
        sendBroadcast(new Intent("com.launcher.theme_WALLPAPER_ONLINE_ACTION").setPackage(getPackageName()));
    }
}
