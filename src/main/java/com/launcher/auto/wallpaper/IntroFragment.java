/*
 * Builds a bare view that starts fully transparent and posts ActionRunnable 7 on it; the posted
 * action runs once the view is attached. The view is kept in contentView for code that holds this
 * fragment.
 */
package com.launcher.auto.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.launcher.dispatch.ActionRunnable;

/** The first-run intro: its content starts transparent and fades in. */
public class IntroFragment extends Fragment {
    public View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = new View(getContext());
        contentView.setAlpha(0f);
        contentView.post(new ActionRunnable(this, 7));
        return contentView;
    }
}
