/*
 * Picks the store fragment from EXTRA_TAB, where any value other than 1 gives ThemeFragment. It
 * passes all intent extras on as the fragment's arguments and puts the fragment in the content
 * area.
 */
package app.themes;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.torrovex.launcher.BaseActivity;

/** Launcher entry: the theme store, or the wallpaper store when EXTRA_TAB is 1. */
public class ThemeTabActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = getIntent().getIntExtra("EXTRA_TAB", 0) == 1 ? new WallpaperFragment() : new ThemeFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
