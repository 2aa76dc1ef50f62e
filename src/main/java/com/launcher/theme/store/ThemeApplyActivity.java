/*
 * Saves the chosen theme package as a preference and announces it with an app-local broadcast,
 * showing a progress dialog meanwhile. ThemeBroadcastReceiver kind 3 is registered before the
 * broadcast goes out, so this screen receives its own announcement; onDestroy unregisters it.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import app.themes.ThemeBroadcastReceiver;

/** Applies the theme package of the intent extra "theme_package". */
public class ThemeApplyActivity extends Activity {
    // The actions of this screen: [0] "theme applied"
    public static String[] entries = {"com.launcher.theme.action_theme_applied"};
    public Dialog applyingDialog;
    public ThemeBroadcastReceiver receiver = new ThemeBroadcastReceiver(this, 3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyingDialog = ProgressDialog.show(this, null, "Applying...");
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(entries[0]), ContextCompat.RECEIVER_NOT_EXPORTED);
        // An absent extra stores null, which SharedPreferences treats as removing the key. apply
        // updates memory at once and writes the file later.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("theme_package", getIntent().getStringExtra("theme_package")).apply();
        // setPackage limits delivery to this app's own receivers.
        sendBroadcast(new Intent(entries[0]).setPackage(getPackageName()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
