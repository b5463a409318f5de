package com.baidu.simeji.recommend.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NoteAnimatorEndListener extends AnimatorListenerAdapter {
    final FloatViewManager manager;

    NoteAnimatorEndListener(FloatViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        try {
            this.manager.windowManager.removeView(this.manager.noteView);
        } catch (Exception e) {
        }
        if (this.manager.noteView != null) {
            this.manager.noteView.setOnClickListener(null);
            this.manager.noteTextView = null;
            this.manager.noteView = null;
        }
        this.manager.noteShown = false;
    }
}
