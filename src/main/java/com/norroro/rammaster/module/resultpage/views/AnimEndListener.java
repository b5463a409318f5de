package com.norroro.rammaster.module.resultpage.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimEndListener extends AnimatorListenerAdapter {
    final HistoryReleasedView view;

    AnimEndListener(HistoryReleasedView v) {
        view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The flag is set before invalidate so the next draw sees the first animation as finished.
        view.firstAnimationEnded = true;
        view.invalidate();
    }
}
