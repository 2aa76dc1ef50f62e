/*
 * Downloads a catalogue from the store URL on the IntentService worker thread. It saves the
 * catalogue to the app's files only when its "version" is above the one passed in the intent. The
 * same key names both the intent extra and the preference that records the saved version, and
 * saved runs after each save.
 */
package com.launcher.theme.store.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import com.launcher.oreo.R;
import org.json.JSONObject;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Scanner;

/** Keeps the served catalogue only when its version is newer than the intent's. */
public class ThemeConfigService extends IntentService {
    public String key = "extra_theme_version";
    public String catalogue = "theme_config.json";

    public ThemeConfigService() {
        super("ThemeConfigService");
    }

    /** The "store_url" setting, else R.string.store_url; ends with '/'. */
    public static String storeUrl(Context context) {
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString("store_url", context.getString(R.string.store_url));
        // Example: a stored URL ending in "store" becomes "store/", so the catalogue name can be
        // appended directly.
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A failure (no network, no file, bad JSON) keeps the saved catalogue
        try (InputStream in = new URL(storeUrl(this) + catalogue).openStream()) {
            // The \A delimiter makes the whole stream one token. An empty response throws here and
            // is caught below.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            int version = new JSONObject(text).getInt("version");
            // Example: served version 5 is kept when the extra is 4 or absent, and skipped when
            // the extra is 5.
            if (version > intent.getIntExtra(key, 0)) {
                try (OutputStream out = openFileOutput(catalogue, 0)) {
                    out.write(text.getBytes("UTF-8"));
                }
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, version).apply();
                saved();
            }
        } catch (Exception e) {
        }
    }

    void saved() {
    }
}
