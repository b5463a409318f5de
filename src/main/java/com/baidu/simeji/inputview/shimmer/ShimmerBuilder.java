/*
 * Holds the timing settings for one shimmer sweep and the ObjectAnimator that runs it. start wraps
 * the settings in a ShimmerStarter. If the view is not shimmering yet, the starter is handed to
 * the view as its setup callback so the animator starts once the gradient reports setup. Otherwise
 * the starter runs at once. ShimmerStarter assigns animator, and ShimmerAnimatorListener clears it
 * when the animation ends. The defaults are infinite repeats, 1000 ms, no delay and mode 0.
 */
package com.baidu.simeji.inputview.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ShimmerBuilder {

    int repeatCount;

    long duration;

    long startDelay;

    // 0 sweeps the gradient from left to right, 1 from right to left
    int mode;

    /**
     * Added to the animator in addition to the internal end listener.
     */
    Animator.AnimatorListener listener;

    ObjectAnimator animator;

    public ShimmerBuilder() {
        this.repeatCount = ValueAnimator.INFINITE;
        this.duration = 1000;
        this.startDelay = 0;
        this.mode = 0;
    }

    public ShimmerBuilder setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ShimmerBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShimmerBuilder setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ShimmerBuilder setListener(Animator.AnimatorListener listener) {
        this.listener = listener;

        return this;
    }

    public <V extends View&Shimmerable> void start(final V view) {
        // Does nothing while a sweep is running.
        if (!isRunning()) {
            Runnable starter = new ShimmerStarter(this, view);

            if (!view.isShimmering()) {
                view.setAnimationSetupCallback(new ViewSetupCallback(this, starter));
            } else {
                starter.run();
            }
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }
}
