/*
 * Drives the repeat cycle: when the finish-delay timer ends, the owner's animations start again,
 * which also arms a new timer.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RestartAnimatorListener extends AnimatorListenerAdapter {
    final BitmapAnimatorDrawable owner;

    RestartAnimatorListener(BitmapAnimatorDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // 再跑一次动画
        owner.startAnimations();
    }
}
