/*
 * Checks the timing of animated views and drawables under Robolectric. Each test builds one effect
 * on the shared Activity or View, calls run with a millisecond count between checks, and reads the
 * effect's fields to see where it stands. The fading-drawable test instead moves the shadow clock
 * and calls its ticker by hand.
 */
package effects;

import static android.view.View.*;
import static com.liblauncher.launcherguide.GuideTest.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import com.launcher.theme.store.*;
import com.launcher.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.torrovex.ad.ClearAdCircle;
import fade.FadeViewController;
import graphics.FadingDrawable;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own resumed Activity and
     * View.
     */
    Activity act = Robolectric.setupActivity(Activity.class);
    View view = new View(act);

    @Test
    public void fadesAndCancelledFadeEndsGone() {
        FadeViewController c = new FadeViewController(view);
        c.fadeIn();
        run(400);
        assertEquals(1f, view.getAlpha(), 0);
        c.fadeOut();
        run(100);
        assertTrue(c.animating && view.getVisibility() == VISIBLE);
        // Cancelling mid-fade is expected to end like a finished fade-out: the view is gone and
        // its layer type is reset.
        c.animator.cancel();
        assertFalse(c.animating);
        assertEquals(GONE, view.getVisibility());
        assertEquals(LAYER_TYPE_NONE, view.getLayerType());
    }

    @Test
    public void loopsUntilStopped() {
        LoopAnimator l = new LoopAnimator(view);
        l.restart();
        run(1100);
        assertTrue(l.running && l.animator.isRunning());
        // The flag is set directly, and the loop must notice it within 1000 ms and leave the view
        // invisible.
        l.stopped = true;
        run(1000);
        assertFalse(l.running || l.animator.isRunning());
        assertEquals(INVISIBLE, view.getVisibility());
    }

    @Test
    public void transformClearsAnimatorAtEnd() {
        TransformSetImageView t = new TransformSetImageView(act, null);
        t.setImageAnimated(new ColorDrawable());
        run(100);
        assertNotNull(t.animator);
        run(300);
        assertNull(t.animator);
    }

    @Test
    public void adCircleCountsDownAndCancelsOnlyAtZero() {
        ClearAdCircle c = new ClearAdCircle(act, null);
        act.setContentView(c);
        run(2500);
        // Progress of 0.5 (within 0.1) after 2500 ms means a countdown of about 5000 ms.
        assertEquals(0.5f, c.progress, 0.1f);
        // Seeking alone does not end a ValueAnimator, so the stop at fraction 1 must come from the
        // view reacting to the final value.
        c.animator.setCurrentFraction(0.999f);
        assertTrue(c.animator.isRunning());
        c.animator.setCurrentFraction(1f);
        assertFalse(c.animator.isRunning());
    }

    @Test
    public void progressButtonEasesToTarget() {
        DownloadProgressButton b = new DownloadProgressButton(act, null);
        b.setProgress(0.6f);
        run(100);
        assertTrue(b.progress > 0 && b.progress < 0.6f);
        run(300);
        assertEquals(0.6f, b.progress, 1e-6f);
    }

    @Test
    public void fadingDrawableTicksEvery16msUntilOne() {
        // A one-element array lets the anonymous callback record the last scheduled time.
        long[] next = {0};
        FadingDrawable d = new FadingDrawable(new ColorDrawable(), new ColorDrawable(), 200);
        d.setCallback(new View(act) {
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                next[0] = when;
            }
        });
        d.start();
        assertEquals(SystemClock.uptimeMillis() + 16, next[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(80));
        d.ticker.run();
        // This is 80 ms of a 200 ms fade: 80 / 200 = 0.4.
        assertEquals(0.4f, d.progress, 1e-6f);
        // Cleared so that any tick scheduled after the final one would show as a positive time.
        next[0] = 0;
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        d.ticker.run();
        // 280 ms have now passed, more than 200, so progress is held at exactly 1 and no further
        // tick is queued.
        assertEquals(1f, d.progress, 0);
        assertFalse(d.running || next[0] > 0);
    }

    @Test
    public void rippleRedrawsNextFrame() {
        RippleView r = new RippleView(act, null);
        act.setContentView(r);
        r.draw(new Canvas());
        // Reset after the first draw, so the later check counts only invalidations that follow it.
        shadowOf(r).clearWasInvalidated();
        run(16);
        assertTrue(shadowOf(r).wasInvalidated());
    }
}
