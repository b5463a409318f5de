/*
 * Runs when the flip from scan view to wheel ends. It starts the app icon list animation, whose
 * own end triggers process cleaning, and starts the wheel spinning alongside it.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CoolFlipEndListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    CoolFlipEndListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.appIconList.playIconsAnimation(new CoolListAnimationListener(this));

        activity.coolWheel.startSpin();
    }
}
