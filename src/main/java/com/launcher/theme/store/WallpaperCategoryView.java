/*
 * Reads the wallpaper catalogue instead of the theme one. The switch happens after the base
 * constructor, which loads nothing yet.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;

public class WallpaperCategoryView extends ThemeCategoryView {
    public WallpaperCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        catalogue = "wallpaper_config.json";
    }
}
