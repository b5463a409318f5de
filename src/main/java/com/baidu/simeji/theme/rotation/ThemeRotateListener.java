/*
 * Maps sideways tilt to a frame index of a RotatableDrawable, moving at most one frame per event
 * toward the frame the tilt points to.
 */
package com.baidu.simeji.theme.rotation;

import android.graphics.drawable.Drawable;

import com.baidu.simeji.theme.animation.RotatableDrawable;

public class ThemeRotateListener implements RotateListener {

    private RotatableDrawable drawable;

    // true while the theme is paused; rotation is ignored then
    private boolean enabled;
    private int index;
    private int steps;

    private final int maxIndex = 5;

    public ThemeRotateListener(Drawable drawable, int steps) {
        this.drawable = (RotatableDrawable)drawable;
        this.steps = steps;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onRotate(float xAngle, float yAngle) {
        // ignore small tilts, and any tilt while paused
        if (enabled || (xAngle > -5 && xAngle < 5)) {
            return;
        }

        if (steps == 0 ) {
            return;
        }

        // With 20 steps, xAngle -45 gives 10 + 10 = 20, which is clamped to 19; +45 gives 0, which
        // is clamped to 2.
        int angle = steps / 2 + (int)(xAngle / -90 * (steps / 2) * 2);
        angle = Math.min(steps - 1, Math.max(2, angle));
        if (angle != index) {
            int change = Math.abs(angle - index);
            // The index moves one step only when the target is at least 3 away; for example, from
            // 10 toward 19 it becomes 11.
            if (change >= 3) {
                index = angle > index ? index + 1 : index - 1;
                drawable.setIndex(index);
            }
        }
    }
}
