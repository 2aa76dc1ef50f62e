/*
 * Lists the names of catalogue themes whose category equals the "category" extra. onCreate sets up
 * ThemeManager, builds the list over themeList and fills it. Only then does it register
 * ThemeBroadcastReceiver kind 4 for the theme install and uninstall actions, which onDestroy
 * unregisters. updateThemeList rebuilds themeList and categoryData together from the saved
 * catalogue.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.core.content.ContextCompat;
import app.themes.ThemeBroadcastReceiver;
import com.launcher.theme.ThemeManager;
import org.json.JSONObject;
import java.util.ArrayList;

/** The themes of the category in the intent extra "category". */
public class ThemeEachCategoryActivity extends Activity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    // That category's catalogue items; null while there are none
    public ArrayList<JSONObject> categoryData;
    public final ArrayList<String> themeList = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ThemeBroadcastReceiver receiver = new ThemeBroadcastReceiver(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.init(this);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, themeList);
        list.setAdapter(adapter);
        setContentView(list);
        updateThemeList();
        IntentFilter filter = new IntentFilter("com.launcher.themeaction_installed_theme");
        filter.addAction("com.launcher.themeaction_uninstalled_theme");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    public void updateThemeList() {
        ArrayList<JSONObject> data = new ArrayList<>();
        // themeList is refilled in place, so the adapter keeps the same list, but nothing here
        // notifies the adapter. In onCreate that is not needed because the list has not been drawn
        // yet.
        themeList.clear();
        for (JSONObject item : ThemeManager.readItems(this, "theme_config.json")) {
            // optString never returns null, so if the "category" extra is absent nothing matches
            // and the list stays empty.
            if (item.optString("category").equals(getIntent().getStringExtra("category"))) {
                data.add(item);
                themeList.add(item.optString("name"));
            }
        }
        categoryData = data.isEmpty() ? null : data;
    }
}
