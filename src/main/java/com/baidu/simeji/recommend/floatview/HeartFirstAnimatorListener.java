/*
 * Once the first heart's animator is cancelled or ends, parks that heart at the origin with alpha
 * 0, so it stays invisible until the update listener moves it again; no invalidate is made here,
 * so the change shows on the next draw.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HeartFirstAnimatorListener extends AnimatorListenerAdapter {
    private final FLoatHeartView owner;

    HeartFirstAnimatorListener(FLoatHeartView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        owner.firstHeartX = 0;
        owner.firstHeartY = 0;
        owner.firstHeartAlpha = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.firstHeartX = 0;
        owner.firstHeartY = 0;
        owner.firstHeartAlpha = 0;
    }
}
