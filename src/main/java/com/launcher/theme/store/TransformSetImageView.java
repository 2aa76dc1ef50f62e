/*
 * An image view that swaps in a drawable and then rotates it about the vertical axis from 90
 * degrees, edge-on, to 0, facing, with the animator's default timing. AnimStateAdapter kind 2
 * listens to that animation.
 */
package com.launcher.theme.store;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.launcher.dispatch.AnimStateAdapter;

public class TransformSetImageView extends ImageView {
    public Animator animator;

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sets the image and turns it into view.
    public void setImageAnimated(Drawable drawable) {
        setImageDrawable(drawable);
        animator = ObjectAnimator.ofFloat(this, ROTATION_Y, 90f, 0f);
        animator.addListener(new AnimStateAdapter(this, 2));
        animator.start();
    }
}
