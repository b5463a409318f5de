/*
 * When HistoryReleasedView's first animation finishes, sets its firstAnimationEnded flag and
 * invalidates the view so the next draw sees the flag.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FirstAnimEndListener extends AnimatorListenerAdapter {
    final HistoryReleasedView view;

    FirstAnimEndListener(HistoryReleasedView v) {
        view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.firstAnimationEnded = true;
        view.invalidate();
    }
}
