/*
 * Marks the scan stage as finished when the scan view's animation ends. It sets coolState to 1 so
 * later onResume calls repeat the finished-scan show event, reports that event once now, and
 * enables the cool button.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norroro.rammaster.utils.StatsReporter;

/**
 * scan finish animation listener
 */
class CoolDownFinishListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    CoolDownFinishListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // scan finished
        activity.coolState = 1;
        StatsReporter.getInstance(activity).reportShow("cooler_mk", "cooler_ccfs");
        activity.coolButton.setEnabled(true);
    }
}
