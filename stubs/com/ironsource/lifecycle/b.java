package com.ironsource.lifecycle;

/** Stand-in for ironSource's app lifecycle tracker; e(b): its delayed "went to background" dispatch. */
public final class b {
    public int started;
    public int resumed;
    public boolean background;

    public static void e(b tracker) {
        tracker.background = tracker.started == 0 && tracker.resumed == 0;
    }
}
