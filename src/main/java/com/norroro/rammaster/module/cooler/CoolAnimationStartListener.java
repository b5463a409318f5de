/*
 * Listens to the main cooling animator set: its start shows the cooling layout, which the set's
 * alpha animator then fades in. Its end asks the activity to wind the wheel down.
 */
package com.norroro.rammaster.module.cooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CoolAnimationStartListener extends AnimatorListenerAdapter {
    final CpuCoolActivity activity;

    CoolAnimationStartListener(CpuCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // initViews leaves this layout GONE at alpha 0, so without this call the alpha fade-in
        // would play on an invisible view.
        activity.coolingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.finishWheelSpin();
    }
}
