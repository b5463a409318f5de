/*
 * When HistoryReleasedView's second animation finishes, sets its secondAnimationEnded flag and
 * invalidates the view so the next draw sees the flag.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SecondAnimEndListener extends AnimatorListenerAdapter {
    final HistoryReleasedView view;

    SecondAnimEndListener(HistoryReleasedView v) {
        view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.secondAnimationEnded = true;
        view.invalidate();
    }
}
