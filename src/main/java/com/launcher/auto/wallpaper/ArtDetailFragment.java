/*
 * Uses a progress bar as the fragment's whole view; refresh makes it visible while busy and gone
 * otherwise.
 */
package com.launcher.auto.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/** Details of the current artwork; its loading bar shows while busy. */
public class ArtDetailFragment extends Fragment {
    public boolean busy = true; // the artwork is still loading

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(getContext());
    }

    public void refresh() {
        // getView is null before onCreateView and after the view is destroyed, so call refresh
        // only while the view exists.
        getView().setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
