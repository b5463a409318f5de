/*
 * On each animator frame, sets HistoryReleasedView's animatedOffset to the animated float plus a
 * fixed offset, then redraws the view.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;

class ScaleOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    final HistoryReleasedView view;
    final ValueAnimator animator;
    final int offset;

    ScaleOffsetUpdater(HistoryReleasedView v, ValueAnimator a, int o) {
        view = v;
        animator = a;
        offset = o;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float val = (Float) animator.getAnimatedValue();
        // The cast truncates the value: for example, an animated value of 12.7 with an offset of
        // 30 gives an animatedOffset of 42.
        view.animatedOffset = (int) val + offset;
        view.invalidate();
    }
}
