/*
 * Lists the package names of installed apps and keeps the list current through a CleanerCallback
 * that shares the apps list with this activity's adapter. onCreate fills the list once by calling
 * the callback directly, then registers it for package add and remove broadcasts; onDestroy
 * unregisters it.
 */
package com.launcher.sidebar;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/** Lists the installed apps; the list follows installs and removals. */
public class CleanerActivity extends Activity {
    final ArrayList<String> apps = new ArrayList<>();
    public BaseAdapter mInstallAdapter;
    private final CleanerCallback callback = new CleanerCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        mInstallAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, apps);
        list.setAdapter(mInstallAdapter);
        setContentView(list);
        // The callback never reads its intent, so null works for this first direct load.
        callback.onReceive(this, null);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter with actions but no data
        // scheme would match none of them.
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(this, callback, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(callback);
        super.onDestroy();
    }
}
