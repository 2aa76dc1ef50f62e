/*
 * Keeps an application context for static use and reads saved catalogue files into JSON objects,
 * one per entry of their "items" array.
 */
package com.launcher.theme;

import android.content.Context;
import org.json.JSONArray;
import org.json.JSONObject;
import java.io.File;
import java.util.ArrayList;
import storage.StorageUtils;

public class ThemeManager {
    public static Context context;

    public static void init(Context c) {
        // The static field holds the caller's application context, not the caller itself.
        context = c.getApplicationContext();
    }

    /** The items of a catalogue saved in the app's files; empty when none. */
    public static ArrayList<JSONObject> readItems(Context c, String name) {
        ArrayList<JSONObject> items = new ArrayList<>();
        File file = StorageUtils.getFile(c, name);
        if (file == null) {
            return items;
        }
        try {
            // Any failure stops the loop but keeps what was already read. For example, if the
            // third element is not an object, the first two are returned.
            JSONArray array = new JSONObject(StorageUtils.readText(file)).getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
        }
        return items;
    }
}
