/*
 * Builds the guide's pointer animation once the layout's children exist. Three value animators
 * play one after another, and each is wired to dispatch listeners that are given this view.
 */
package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.launcher.dispatch.*;

import com.launcher.oreo.R;

public class GuideSetDefaultView extends FrameLayout {
    public View foregroundView, scrollIndicator, pointerView;
    public int repeatCount = 3;
    public AnimatorSet animatorSet = new AnimatorSet();

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up here and not in the constructor, because the children are added only when
        // inflation finishes.
        foregroundView = findViewById(R.id.guide_foreground);
        scrollIndicator = findViewById(R.id.guide_scroll);
        pointerView = findViewById(R.id.guide_pointer);
        // The pointer presses (foreground 2), drifts (foreground 3) and lets go (scroll on).
        ValueAnimator press = ValueAnimator.ofFloat(1f, 0.8f);
        press.addUpdateListener(new AnimUpdateListener(0, this));
        press.addListener(new AnimEndListener(this, 0));
        ValueAnimator drift = ValueAnimator.ofFloat(0f, 2f);
        drift.addUpdateListener(new TranslateAnimListener(this));
        drift.addListener(new AnimStateAdapter(this, 0));
        ValueAnimator release = ValueAnimator.ofFloat(0.8f, 1f);
        release.addUpdateListener(new ProgressAnimListener(0, this));
        release.addListener(new AnimLifecycleAdapter(this, 0));
        // setDuration on the set overrides each child's duration, so press, drift and release take
        // 500 ms each, 1500 ms in all.
        animatorSet.setDuration(500);
        // Each animator starts when the one before it ends, so the listeners attached above fire
        // in press, drift, release order.
        animatorSet.playSequentially(press, drift, release);
    }
}
