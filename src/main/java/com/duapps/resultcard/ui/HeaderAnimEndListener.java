package com.duapps.resultcard.ui;

import android.view.animation.Animation;

import com.duapps.resultcard.anim.AnimationListenerAdapter;

/**
 * The header is shown: the slide arrow invites to scroll.
 */
class HeaderAnimEndListener extends AnimationListenerAdapter {
    final MultiCardResultPageLayout layout;

    HeaderAnimEndListener(MultiCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.showSlideArrow();
    }
}
