/*
 * Update listener on the delayed scan-stage text pulse. Past 750 ms, the faded midpoint of the
 * 1500 ms pulse, it writes the temperature and a status message, both decided by CoolStartListener
 * when the animator started.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.style.ForegroundColorSpan;

import com.norroro.rammaster.utils.SpannableTextBuilder;
import com.norroro.rammaster.utils.TemperatureFormatter;
import com.speedbooster.optimizer.R;

/**
 * Update temperature animation listener
 */
class TemperatureUpdateListener extends Object implements ValueAnimator.AnimatorUpdateListener {
    final CpuCoolActivity activity;
    final ObjectAnimator animator;

    TemperatureUpdateListener(CpuCoolActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // remove this listener after the first update past 750 ms
        if (animation.getCurrentPlayTime() > 750) {
            // The temperature is passed in tenths as an int; for example, 42.37 becomes 423.
            final String[] temperature = TemperatureFormatter.format(activity,
                    (int)(activity.temperature * 10));
            // The formatter's two parts are joined with no separator.
            final String currentTemperatue = temperature[0] + temperature[1];
            // display current device temperature
            final int action = activity.overheated
                    ? R.string.cooler_overheated : R.string.cpu_main_normal_des;
            // Only the temperature part is colored: 0xFFF65037 when overheated, opaque white
            // otherwise. The message after the two spaces keeps the view's own color.
            final int color = activity.overheated ? 0xFFF65037 : 0xFFFFFFFF;
            SpannableTextBuilder.of(currentTemperatue, new ForegroundColorSpan(color))
                    .append("  ").append(
                    activity.getString(action)).applyTo(activity.temperatureText);

            // Removing the listeners stops the text from being rebuilt on every later frame.
            animator.removeAllUpdateListeners();
        }
    }
}
