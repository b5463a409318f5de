/*
 * Waits for the animation it is attached to to end, then starts the spring on the springView of
 * the layout given at construction.
 */
package com.duapps.resultcard.ui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The page's entrance is over: the rope springs.
 */
class AnimEndListener extends AnimatorListenerAdapter {
    final MultiCardResultPageLayout layout;

    AnimEndListener(MultiCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.springView.startSpring();
    }
}
