/*
 * After the score animation ends, starts MainCircle's pulse animation only for scores below 90. A
 * score of 90 or more stays still.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScoreEndListener extends AnimatorListenerAdapter {
    final ResultPageMainFragment fragment;

    ScoreEndListener(ResultPageMainFragment f) {
        fragment = f;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.mainCircle.getScore() < 90)
            fragment.mainCircle.animatePulse(1200, 5);
    }
}
