/*
 * Fade-out end listener that hides the prompt view, reaching it through the dismiss listener, its
 * click listener and the window manager.
 */
package com.daldato.lazyswipe;

import android.view.View;
import android.view.animation.Animation;

import com.daldato.lazyswipe.utils.AnimationListenerAdapter;

/**
 * Animation listener.
 */
class FadeOutAnimationListener extends AnimationListenerAdapter {
    final DialogDismissListener outer;

    FadeOutAnimationListener(DialogDismissListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // Without GONE the view would show again at full alpha, because the alpha animation does
        // not keep its end state.
        outer.clickListener.swipeWindow.promptView
                .setVisibility(View.GONE);
    }
}
