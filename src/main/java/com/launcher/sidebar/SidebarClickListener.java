/*
 * Maps each click type to one action on a target fragment. Type and target must agree, since each
 * branch casts target to the fragment it expects.
 */
package com.launcher.sidebar;

import android.view.View;
import app.themes.ThemeFragment;
import app.themes.WallpaperFragment;
import com.launcher.theme.store.ThemeLatestView;

/** 1: ThemeFragment's sort; 2, 3: its pages 0, 1; 4-6: WallpaperFragment's pages 0-2. */
public final class SidebarClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SidebarClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                ThemeLatestView latestView = ((ThemeFragment) target).latestView;
                // Flips the sort order and rebuilds the list at once in the new order.
                latestView.reversed = !latestView.reversed;
                latestView.update();
                return;
            case 2:
            case 3:
                ((ThemeFragment) target).selectPage(type - 2);
                return;
            // Every type other than 1 to 3 lands here; for example, type 5 selects page 1. Target
            // must be a WallpaperFragment, or the cast throws ClassCastException.
            default:
                ((WallpaperFragment) target).selectPage(type - 4);
        }
    }
}
