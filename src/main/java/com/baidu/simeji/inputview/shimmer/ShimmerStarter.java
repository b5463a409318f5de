/*
 * Creates the ObjectAnimator for one sweep, stores it in the builder and starts it. The animator
 * moves the view's "gradientX" property across the view's width using the builder's settings.
 */
package com.baidu.simeji.inputview.shimmer;

import android.animation.ObjectAnimator;
import android.view.View;

class ShimmerStarter implements Runnable {

    final ShimmerBuilder builder;
    final View view;

    ShimmerStarter(ShimmerBuilder builder, View view) {
        this.builder = builder;
        this.view = view;
    }

    @Override
    public void run() {
        float from = 0f;
        // The width is read when run, not when the starter is built; with a width of 0 the range
        // is 0 to 0.
        float to = view.getWidth();

        // Mode 1 reverses the direction: for width 300, mode 0 runs 0→300 and mode 1 runs 300→0.
        if (builder.mode == 1) {
            from = view.getWidth();
            to = 0f;
        }

        ((Shimmerable)view).setShimmering(true);

        builder.animator = ObjectAnimator.ofFloat(view, "gradientX", from, to);
        builder.animator.setRepeatCount(builder.repeatCount);
        builder.animator.setDuration(builder.duration);
        builder.animator.setStartDelay(builder.startDelay);
        // The internal end listener is added before the caller's listener.
        builder.animator.addListener(new ShimmerAnimatorListener(this));

        if (builder.listener != null) {
            builder.animator.addListener(builder.listener);
        }

        builder.animator.start();
    }
}
