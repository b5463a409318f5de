/*
 * Runs when the wheel's stop animation ends. It hides the l_fcc_layout view and resets the wheel,
 * then starts the result display, whose color bar animation later opens the result activity.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.speedbooster.optimizer.R;

class CoolNormalHideListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    CoolNormalHideListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.findViewById(R.id.l_fcc_layout).setVisibility(View.GONE);
        activity.coolWheel.reset();
        activity.showCloseAppsResult();
    }
}
