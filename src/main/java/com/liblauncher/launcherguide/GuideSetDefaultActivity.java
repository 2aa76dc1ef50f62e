/*
 * Shows the set-default guide screen. It inflates the layout, hides the content, and prepares a
 * slide-up animator and a fade-in animator for other code to start. Each time the guide view's
 * animation set ends, it queues a replay through JobRunnable 0.
 */
package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.launcher.dispatch.JobRunnable;
import app.launcher.dispatch.TaskRunnable;

import com.launcher.oreo.R;

public class GuideSetDefaultActivity extends Activity {
    public View contentView;
    public Animator showAnimator, guideAnimator;
    public GuideSetDefaultView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_set_default);
        // This is the system content frame, so the fade and the slide move the whole inflated
        // layout.
        contentView = findViewById(android.R.id.content);
        guideView = findViewById(R.id.guide_view);
        contentView.setAlpha(0f); // until TaskRunnable 0
        // Neither animator is started here; the slide moves the content 200 px upward into its
        // resting place.
        showAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, 200f, 0f);
        guideAnimator = ObjectAnimator.ofFloat(guideView, View.ALPHA, 0f, 1f);
        // Each end of the guide set asks JobRunnable 0 for a replay.
        guideView.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                guideView.postDelayed(new JobRunnable(GuideSetDefaultActivity.this, 0), 500);
            }
        });
        // Posted so that it runs after onCreate returns, once the content view is attached.
        contentView.post(new TaskRunnable(this, 0));
    }
}
