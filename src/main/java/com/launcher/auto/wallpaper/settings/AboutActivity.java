/*
 * Sets up the About layout and posts ActionRunnable 12 to the window's decor view, so it runs once
 * the view hierarchy is attached.
 */
package com.launcher.auto.wallpaper.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.dispatch.ActionRunnable;

import com.launcher.oreo.R;

/** The About screen; its logo draws itself in once shown. */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        getWindow().getDecorView().post(new ActionRunnable(this, 12));
    }
}
