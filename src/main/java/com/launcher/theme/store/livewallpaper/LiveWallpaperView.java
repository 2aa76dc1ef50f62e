/*
 * Collects the labels of every installed service that handles the live wallpaper action and passes
 * them in one list to the tab's show() when the tab is created.
 */
package com.launcher.theme.store.livewallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import com.launcher.theme.store.TabView;
import java.util.ArrayList;

public class LiveWallpaperView extends TabView {
    public LiveWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        PackageManager pm = getContext().getPackageManager();
        ArrayList<CharSequence> names = new ArrayList<>();
        // Flags 0 matches every service that declares the wallpaper service action; the order
        // follows the package manager, and duplicate labels are kept.
        for (ResolveInfo info : pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)) {
            names.add(info.loadLabel(pm));
        }
        show(names);
    }
}
