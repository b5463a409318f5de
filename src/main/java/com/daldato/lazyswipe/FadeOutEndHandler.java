package com.daldato.lazyswipe;

import android.os.Handler;
import android.view.animation.Animation;

import com.daldato.lazyswipe.utils.AnimationListenerAdapter;

/**
 * Animation listener.
 */
class FadeOutEndHandler extends AnimationListenerAdapter {
    final SwipeWindowManager owner;
    final boolean animate;

    FadeOutEndHandler(SwipeWindowManager owner, boolean animate) {
        this.owner = owner;
        this.animate = animate;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The window is hidden only after the fade ends, then the helper activity is closed.
        owner.setWindowShown(false);
        EmptyActivity.close(owner.context);
        if (animate) {
            owner.setVisible(false);
        }
        // The refresh is posted, not called here, so it runs after this animation callback
        // returns. new Handler() uses the current thread's looper.
        if (owner.pendingRefresh) {
            Handler handler = new Handler();
            handler.post(new DelayedRefreshRunnable(this));
        }
    }
}
