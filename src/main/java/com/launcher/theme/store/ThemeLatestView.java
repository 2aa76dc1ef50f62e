/*
 * Rebuilds the page from the catalogue's "name" values, reversing them when reversed is set.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import com.launcher.theme.ThemeManager;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.Collections;

/** The names of the saved catalogue in its order, or reversed by the sort button. */
public class ThemeLatestView extends TabView {
    public String catalogue = "theme_config.json";
    /**
     * Starts false and is not saved, so a new page starts in catalogue order.
     */
    public boolean reversed;

    public ThemeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        update();
    }

    @Override
    public void update() {
        ArrayList<String> names = new ArrayList<>();
        for (JSONObject item : ThemeManager.readItems(getContext(), catalogue)) {
            names.add(item.optString("name"));
        }
        if (reversed) {
            // Example: names a, b, c show as c, b, a. SidebarClickListener type 1 flips this flag
            // and calls update.
            Collections.reverse(names);
        }
        show(names);
    }
}
