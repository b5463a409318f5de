/*
 * On each frame of an integer animator, pushes the fixed label text and the current animated value
 * into the fragment's MainCircle. The displayed score therefore counts up along with the
 * animation.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;

class ScoreTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ResultPageMainFragment fragment;
    final ValueAnimator animator;
    final String text;

    ScoreTextUpdater(ResultPageMainFragment f, ValueAnimator a, String t) {
        fragment = f;
        animator = a;
        text = t;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animator.getAnimatedValue();
        fragment.mainCircle.setString(text);
        fragment.mainCircle.setScore(progress);
    }
}
