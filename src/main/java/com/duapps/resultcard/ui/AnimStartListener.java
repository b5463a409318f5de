package com.duapps.resultcard.ui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The page's entrance starts: the rope is dropped from the top.
 */
class AnimStartListener extends AnimatorListenerAdapter {
    final MultiCardResultPageLayout layout;

    AnimStartListener(MultiCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.setResultAreaTopMargin(0);
    }
}
