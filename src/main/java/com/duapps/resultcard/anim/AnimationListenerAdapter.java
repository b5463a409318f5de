package com.duapps.resultcard.anim;

import android.view.animation.Animation;

/**
 * Empty Animation.AnimationListener to override in part.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
