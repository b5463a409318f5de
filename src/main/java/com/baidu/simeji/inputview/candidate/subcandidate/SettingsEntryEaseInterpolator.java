/*
 * Cubic ease-out that starts fast and settles at 1; for example, input 0.5 gives 0.875.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.animation.TimeInterpolator;

class SettingsEntryEaseInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float t = input - 1;
        return t * t * t + 1;
    }
}
