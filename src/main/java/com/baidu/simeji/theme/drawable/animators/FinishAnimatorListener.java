/*
 * Animator listener that tells its BitmapAnimatorDrawable that playback finished once the timer
 * started for a single loop without finish delay ends.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FinishAnimatorListener extends AnimatorListenerAdapter {
    final BitmapAnimatorDrawable owner;

    FinishAnimatorListener(BitmapAnimatorDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.notifyFinished();
    }
}
