/*
 * Does its only work through a post on the decor view, so ActionRunnable 0 runs on the main thread
 * after onCreate has returned.
 */
package com.liblauncher.launcherguide;

import android.app.Activity;
import android.os.Bundle;

import app.launcher.dispatch.ActionRunnable;

// Started only to bring this app's task to the front; it closes itself at once.
public class BringToFrontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new ActionRunnable(this, 0));
    }
}
