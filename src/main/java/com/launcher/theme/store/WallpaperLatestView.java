/*
 * Reads the wallpaper catalogue and reloads it in onStart as well as in onCreate.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;

public class WallpaperLatestView extends ThemeLatestView {
    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        catalogue = "wallpaper_config.json";
    }

    @Override
    public void onStart() {
        update();
    }
}
