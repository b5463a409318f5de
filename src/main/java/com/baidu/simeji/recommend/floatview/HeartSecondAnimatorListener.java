/*
 * Mirrors the first heart's listener: when the second animator is cancelled or ends, the second
 * heart goes to the origin with alpha 0, which shows on the next draw.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HeartSecondAnimatorListener extends AnimatorListenerAdapter {
    private final FLoatHeartView owner;

    HeartSecondAnimatorListener(FLoatHeartView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        owner.secondHeartX = 0;
        owner.secondHeartY = 0;
        owner.secondHeartAlpha = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.secondHeartX = 0;
        owner.secondHeartY = 0;
        owner.secondHeartAlpha = 0;
    }
}
