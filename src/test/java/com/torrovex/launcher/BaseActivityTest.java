/*
 * Checks that ThemeTabActivity draws edge to edge. The status bar colour is 0, and system bar
 * insets dispatched to the decor view become its padding on each side.
 */
package com.torrovex.launcher;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void themeTabActivityIsEdgeToEdgeAndPadsDecorByBars() {
        Activity a = Robolectric.setupActivity(app.themes.ThemeTabActivity.class);
        assertEquals(0, a.getWindow().getStatusBarColor());
        View decor = a.getWindow().getDecorView();
        // Giving each side a different inset (1, 2, 3, 4) catches any swap between sides.
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(Insets.of(1, 2, 3, 4), Insets.of(decor.getPaddingLeft(), decor.getPaddingTop(),
                decor.getPaddingRight(), decor.getPaddingBottom()));
    }
}
