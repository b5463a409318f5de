/*
 * Animator listener for the keyboard region's shimmer: when the animation ends, it stops the
 * shimmer, clears the region's reference to it, and then runs refresh(true) if the region's
 * refreshPending flag is set.
 */
package com.baidu.simeji.inputview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.simeji.util.LogUtils;

class ShimmerAnimatorListener extends AnimatorListenerAdapter {

    final KeyboardRegion region;

    ShimmerAnimatorListener(final KeyboardRegion region) {
        this.region = region;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        region.shimmer.stop();
        region.shimmer = null;
        if (region.refreshPending) {
            region.refresh(true);
        }
        LogUtils.debugTagged(KeyboardRegion.class.getSimpleName(), "playShimmer Done, Release");
    }
}
