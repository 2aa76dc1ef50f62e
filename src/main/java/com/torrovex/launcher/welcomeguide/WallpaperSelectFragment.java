/*
 * applyPending sets the host activity's window background from pending, so the fragment must be
 * attached, because getActivity() returns null otherwise.
 */
package com.torrovex.launcher.welcomeguide;

import androidx.fragment.app.Fragment;

/** The welcome guide's wallpaper choice: pending waits until it is applied behind the guide. */
public class WallpaperSelectFragment extends Fragment {
    // Drawable id of the chosen wallpaper.
    public int pending;

    public static void applyPending(WallpaperSelectFragment fragment) {
        fragment.getActivity().getWindow().setBackgroundDrawableResource(fragment.pending);
    }
}
