/*
 * Rebuilds the activity's apps list from the package name of every installed application, then
 * runs TaskRunnable 2 on the same thread.
 */
package com.launcher.sidebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import app.launcher.dispatch.TaskRunnable;

/** Reloads the cleaner's app list, then refreshes it (TaskRunnable 2). */
public class CleanerCallback extends BroadcastReceiver {
    public final CleanerActivity activity;

    public CleanerCallback(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Clearing first means each broadcast replaces the list instead of adding to it.
        activity.apps.clear();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            activity.apps.add(info.packageName);
        }
        new TaskRunnable(this, 2).run();
    }
}
