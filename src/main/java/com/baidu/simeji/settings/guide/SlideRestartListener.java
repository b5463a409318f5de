/*
 * When the slide-in ends and the animator was not cancelled, it starts GuideAnimator's breathing
 * set after 300 ms, and BreathRestartListener then keeps that set looping.
 */
package com.baidu.simeji.settings.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideRestartListener extends AnimatorListenerAdapter {
    final GuideAnimator owner;

    SlideRestartListener(GuideAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.cancelled) {
            return;
        }
        // BreathRestartListener later changes this delay to 1200 for each following round.
        owner.animatorSet.setStartDelay(300);
        owner.animatorSet.start();
    }
}
