package com.duapps.scene;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The flip is over: the app icons are cleared away.
 */
class FlipInListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    FlipInListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.appIconList.clearIcons();
    }
}
