package com.duapps.scene;

import android.view.View;

import com.duapps.view.landingpage.CpuAnimState;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Half-way through the flip: the temperature gives way to the cooling animation.
 */
class FlipOutListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    FlipOutListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.temperatureAll.setVisibility(View.GONE);
        activity.cpuAnimator.setState(CpuAnimState.COOLING);
    }
}
