/*
 * Tests the default-launcher guide animation with the frame clock paused and advanced in 16 ms
 * frames by run(). They check the show and guide animators, pointer scale and drift, foreground
 * and scroll artwork changes, the replay count running down from 2, and that TaskRunnable and
 * JobRunnable act on the guide activity. BringToFrontActivity must finish after one frame.
 */
package com.liblauncher.launcherguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.launcher.dispatch.JobRunnable;
import app.launcher.dispatch.TaskRunnable;
import com.launcher.oreo.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    {
        // This block comes before the field initializers, so the choreographer is already paused
        // when the activity is set up below.
        ShadowChoreographer.setPaused(true);
    }

    GuideSetDefaultActivity a = Robolectric.setupActivity(GuideSetDefaultActivity.class);
    GuideSetDefaultView v = a.guideView;
    View pointer = v.pointerView;

    // A frame every 16 ms; unpaused, Robolectric plays an animation out at once.
    public static void run(long ms) {
        ShadowChoreographer.setPaused(true);
        // Advances whole frames, rounding up: run(16) gives one frame, and run(600) gives 38
        // frames, or 608 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static int art(View view) {
        // Returns the resource id the view's background drawable was created from, to tell which
        // artwork is shown.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsAndPlaysGuide() {
        // A preset Y offset of 100 shows that the drift adds to the existing translation instead
        // of replacing it.
        pointer.setTranslationY(100f);
        run(16);
        assertEquals(1f, a.contentView.getAlpha(), 0);
        assertTrue(a.showAnimator.isStarted() && a.guideAnimator.isStarted());
        assertEquals(2, v.repeatCount);
        run(600);
        assertEquals(0.8f, pointer.getScaleY(), 1e-3f);
        assertEquals(R.drawable.guide_set_default_desktop_foreground2, art(v.foregroundView));
        run(500);
        // The drift adds to the translation it finds.
        assertTrue(pointer.getTranslationX() > 10);
        assertEquals(100f, pointer.getTranslationY() - pointer.getTranslationX(), 1e-3f);
        assertEquals(R.drawable.guide_set_default_desktop_foreground3, art(v.foregroundView));
        run(500);
        assertEquals(1f, pointer.getScaleX(), 1e-3f);
        assertEquals(R.drawable.guide_set_default_desktop_scroll_on, art(v.scrollIndicator));
    }

    @Test
    public void replaysWhileCountLastsAndNeedsGuideView() {
        // After 2100 ms one replay has used up a count; after 4000 ms more the count reaches 0.
        run(2100);
        assertEquals(1, v.repeatCount);
        assertTrue(v.animatorSet.isRunning());
        run(4000);
        assertEquals(0, v.repeatCount);
        // Code 0 on the activity stops the guide animation. With guideView null, TaskRunnable
        // still runs without error, but JobRunnable throws.
        new TaskRunnable(a, 0).run();
        assertFalse(v.animatorSet.isStarted());
        a.guideView = null;
        new TaskRunnable(a, 0).run();
        assertThrows(NullPointerException.class, () -> new JobRunnable(a, 0).run());
    }

    @Test
    public void bringToFrontFinishes() {
        BringToFrontActivity b = Robolectric.setupActivity(BringToFrontActivity.class);
        run(16);
        assertTrue(b.isFinishing());
    }
}
