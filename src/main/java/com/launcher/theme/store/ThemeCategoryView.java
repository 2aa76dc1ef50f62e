/*
 * Shows each distinct category of a catalogue once, in the order it first appears.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import com.launcher.theme.ThemeManager;
import org.json.JSONObject;
import java.util.LinkedHashSet;

public class ThemeCategoryView extends TabView {
    public String catalogue = "theme_config.json";

    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        update();
    }

    @Override
    public void update() {
        // Example: categories A, B, A give the list A, B. Items without a category add a single
        // empty entry.
        LinkedHashSet<String> categories = new LinkedHashSet<>();
        for (JSONObject item : ThemeManager.readItems(getContext(), catalogue)) {
            categories.add(item.optString("category"));
        }
        show(categories);
    }
}
