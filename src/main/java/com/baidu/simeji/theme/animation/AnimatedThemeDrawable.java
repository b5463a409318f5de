package com.baidu.simeji.theme.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.inputview.keyboard.KeyboardAnimationConfig;
import com.baidu.simeji.theme.drawable.animators.AnimatorDrawableListener;
import com.baidu.simeji.theme.drawable.animators.BitmapAnimatorDrawable;

/**
 * Background of a dynamic theme: the tilt frames of RotatableDrawable, with the theme's keyframe
 * animation drawn over them while it plays. DynamicFeatureController plays it while the keyboard
 * is shown, pauses it while something covers the keyboard and stops it when the keyboard hides.
 */
public class AnimatedThemeDrawable extends RotatableDrawable implements Drawable.Callback, AnimatorDrawableListener {
    private final Context context;

    /**
     * The theme's keyframe animation; null when the theme only turns with the tilt.
     */
    private final KeyboardAnimationConfig config;

    private BitmapAnimatorDrawable animator;
    private boolean playing;
    private boolean paused;

    public AnimatedThemeDrawable(Context context, Drawable[] frames, KeyboardAnimationConfig config) {
        super(frames);
        this.context = context;
        this.config = config;
    }

    /**
     * Starts the keyframe animation. While paused it only records that it should play, and
     * setPaused(false) starts it.
     */
    public void play() {
        playing = true;
        if (!paused) {
            startAnimator();
        }
    }

    public void stop() {
        playing = false;
        stopAnimator();
    }

    public void setPaused(boolean pause) {
        paused = pause;
        if (pause) {
            stopAnimator();
        } else if (playing && animator == null) {
            startAnimator();
        }
    }

    public void release() {
        stop();
    }

    private void startAnimator() {
        if (config == null) {
            return;
        }
        // A BitmapAnimatorDrawable cannot run again once released, so each play gets a new one.
        stopAnimator();
        animator = new BitmapAnimatorDrawable(context, config);
        animator.setCallback(this);
        animator.setListener(this);
        animator.setBounds(getBounds());
        animator.startAnimations();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.setListener(null);
            animator.release();
            animator.setCallback(null);
            animator = null;
            invalidateSelf();
        }
    }

    @Override
    public void onAnimationFinished(BitmapAnimatorDrawable drawable) {
        if (drawable == animator) {
            stopAnimator();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (animator != null) {
            animator.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (animator != null) {
            animator.draw(canvas);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
