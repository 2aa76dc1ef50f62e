package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

/** Stand-in for the ironSource ad SDK's test suite screen; c(activity) is its close. */
public class TestSuiteActivity extends Activity {
    public static void c(TestSuiteActivity activity) {
        activity.finish();
    }
}
