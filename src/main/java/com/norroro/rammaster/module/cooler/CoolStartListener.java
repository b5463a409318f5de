/*
 * Starts the overheat check when the delayed temperature text animator begins. It reads the
 * current temperature from the monitor, decides the overheated flag and, if the flag is set, plays
 * the background transition.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norroro.rammaster.utils.DeviceStats;

class CoolStartListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    CoolStartListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        activity.temperature = CpuTempMonitor.getInstance().getTemperature();
        // Both conditions must hold: device level at least the configured minimum, and temperature
        // at least the overheat limit. TemperatureUpdateListener reads both fields only after 750
        // ms of play, so they are set by then.
        activity.overheated =
                DeviceStats.deviceLevel >= CoolThresholds.getInstance()
                        .getMinDeviceLevel()
                        && activity.temperature >= CoolThresholds.getInstance().getOverheatTemperature();
        if (activity.overheated) {
            activity.playOverheatTransition();
        }
    }
}
