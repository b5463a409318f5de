/*
 * Attached to the speed color bar animation. When that animation ends, it launches the cooling
 * result activity and finishes the cooling screen. Start and repeat callbacks do nothing.
 */
package com.norroro.rammaster.module.cooler;

import android.view.animation.Animation;

/**
 * Launch animation listener
 */
class CoolResultLaunchListener implements Animation.AnimationListener {
    final CpuCoolActivity activity;

    CoolResultLaunchListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CpuCoolResultActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
