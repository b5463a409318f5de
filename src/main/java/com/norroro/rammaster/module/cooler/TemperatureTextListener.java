/*
 * Update listener on the main set's 1500 ms alpha pulse 1→0→1. Once play time passes 750 ms, the
 * midpoint where the text is faded out, it replaces the text with the cooling-down message.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.speedbooster.optimizer.R;

/**
 * Runner to update text
 */
class TemperatureTextListener implements ValueAnimator.AnimatorUpdateListener {
    final CpuCoolActivity activity;
    final ObjectAnimator animator;

    TemperatureTextListener(CpuCoolActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // remove this listener after the first update past 750 ms
        if (animation.getCurrentPlayTime() > 750) {
            activity.temperatureText.setText(R.string.cpu_cooling_down);

            // Clears every update listener on this animator, not only this one. The animator from
            // prepareAnimators has only this listener, so the text is set exactly once.
            animator.removeAllUpdateListeners();
        }
    }
}
