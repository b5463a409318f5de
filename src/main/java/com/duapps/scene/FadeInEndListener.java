package com.duapps.scene;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The temperature and its text are shown: Start may be tapped.
 */
class FadeInEndListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    FadeInEndListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.startButton.setEnabled(true);
    }
}
