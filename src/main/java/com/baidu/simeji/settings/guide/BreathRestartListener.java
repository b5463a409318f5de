/*
 * Loops the breathing animation: when GuideAnimator's set ends and was not cancelled, it starts
 * that same set again after a 1200 ms delay.
 */
package com.baidu.simeji.settings.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BreathRestartListener extends AnimatorListenerAdapter {

    final GuideAnimator owner;

    BreathRestartListener(GuideAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.cancelled) {
            return;
        }
        // The delay is set on the set itself, so it replaces the 300 ms that SlideRestartListener
        // gave the first round.
        owner.animatorSet.setStartDelay(1200);
        owner.animatorSet.start();
    }
}
