/*
 * applyPending copies pending into the shown text; a null pending clears the text, since TextView
 * shows null as empty.
 */
package com.torrovex.launcher.welcomeguide;

import android.content.Context;
import android.widget.TextView;

/** The terms shown while the launcher loads; new terms wait in pending until applied. */
public class LauncherLoadingTermsView extends TextView {
    public CharSequence pending;

    public LauncherLoadingTermsView(Context context) {
        super(context);
    }

    public static void applyPending(LauncherLoadingTermsView view) {
        view.setText(view.pending);
    }
}
