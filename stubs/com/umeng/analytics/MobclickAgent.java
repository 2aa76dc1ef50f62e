package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics SDK: keeps the event ids it was told and nothing more. */
public final class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    /**
     * onResume and onPause do nothing here, whereas Umeng's agent records sessions with them.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
