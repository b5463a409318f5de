package com.duapps.scene;

import android.view.animation.Animation;

import com.duapps.resultcard.anim.AnimationListenerAdapter;

/**
 * The single app has slid out: the result page follows.
 */
class SlideOutListener extends AnimationListenerAdapter {
    final LandingPageActivity activity;

    SlideOutListener(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.showEmptyResult();
    }
}
