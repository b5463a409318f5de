/*
 * Ends a shimmer sweep when the animator finishes: it turns shimmering off on the view, requests a
 * redraw and clears the builder's animator so that ShimmerBuilder.start can run again.
 * Animator.cancel also ends the animation, so cancelling reaches this path too.
 */
package com.baidu.simeji.inputview.shimmer;

import android.animation.Animator;
import android.os.Build;

class ShimmerAnimatorListener implements Animator.AnimatorListener {

    final ShimmerStarter starter;

    ShimmerAnimatorListener(ShimmerStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ((Shimmerable)starter.view).setShimmering(false);

        // postInvalidateOnAnimation exists only from API 16 on.
        if (Build.VERSION.SDK_INT < 16) {
            starter.view.postInvalidate();
        } else {
            starter.view.postInvalidateOnAnimation();
        }

        starter.builder.animator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
