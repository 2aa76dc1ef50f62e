/*
 * A TabView page built from a context alone, with no attribute set passed to the base.
 */
package app.themes;

import android.content.Context;
import com.launcher.theme.store.TabView;

/** Holds one store (type 0 themes, 1 wallpapers). */
public class ThemeTabPage extends TabView {
    public ThemeTabPage(Context context, int type) {
        super(context, null);
    }
}
