/*
 * An activity with no behaviour of its own beyond Activity.
 */
package com.launcher.theme.store;

import android.app.Activity;

public class WallpaperSetActivity extends Activity {
}
