/*
 * Hosts a single AnimatedMuzeiLogoView as its whole view and keeps it in logoView for code that
 * holds this fragment.
 */
package com.launcher.auto.wallpaper.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class AnimatedMuzeiLogoFragment extends Fragment {
    public AnimatedMuzeiLogoView logoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logoView = new AnimatedMuzeiLogoView(getContext());
        return logoView;
    }
}
