/*
 * A store page that lists local wallpapers from wallpaperList, which is loaded when the view is
 * built. It registers ThemeBroadcastReceiver kind 5, on the given context, for the
 * local-wallpaper-changed action.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.core.content.ContextCompat;
import app.themes.ThemeBroadcastReceiver;
import java.util.ArrayList;
import utils.CommonUtils;

public class WallpaperLocalView extends TabView {
    public final Context context;
    /**
     * Field initialisers run after the base constructor and before the body below, so the list and
     * the receiver exist before the adapter is made.
     */
    public ArrayList wallpaperList = CommonUtils.loadLocalWallpapers();
    public ThemeBroadcastReceiver receiver = new ThemeBroadcastReceiver(this, 5);

    public WallpaperLocalView(Context context) {
        super(context, null);
        this.context = context;
        // Reads wallpaperList on every call, so the receiver's new list shows
        adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1) {
            @Override
            public int getCount() {
                return wallpaperList.size();
            }

            @Override
            public Object getItem(int position) {
                return wallpaperList.get(position);
            }
        };
        // Setting list here means TabView.show never builds its own list for this page.
        list = new ListView(context);
        list.setAdapter(adapter);
        addView(list);
        ContextCompat.registerReceiver(context, receiver, new IntentFilter("com.launcher.theme.action_local_wallpaper_changed"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
