package com.duapps.scene;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * When the temperature fades in, the overheated text follows with its own set.
 */
class FadeInStartListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;
    final AnimatorSet textSet;

    FadeInStartListener(CpuCoolActivity activity, AnimatorSet textSet) {
        this.activity = activity;
        this.textSet = textSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        textSet.start();
    }
}
