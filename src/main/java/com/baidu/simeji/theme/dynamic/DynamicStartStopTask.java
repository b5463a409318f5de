/*
 * Main-thread job for a start or finish event. It starts tilt sampling and plays the drawable, or
 * stops both.
 */
package com.baidu.simeji.theme.dynamic;

import android.graphics.drawable.Drawable;

import com.baidu.simeji.theme.animation.AnimatedThemeDrawable;

class DynamicStartStopTask implements Runnable {
    final boolean shouldStart;
    final DynamicFeatureController controller;

    DynamicStartStopTask(DynamicFeatureController controller, boolean shouldStart) {
        this.controller = controller;
        this.shouldStart = shouldStart;
    }

    @Override
    public void run() {
        // Checked when the job runs, because the host may no longer be dynamic by the time it was
        // posted and run.
        if (controller.host.isDynamic()) {
            if (shouldStart) {
                controller.startAnimation();
                Drawable d = controller.host.getDrawable();
                if (d instanceof AnimatedThemeDrawable) {
                    ((AnimatedThemeDrawable)d).play();
                }
            } else {
                controller.stopAnimation();
            }
        }
    }
}
