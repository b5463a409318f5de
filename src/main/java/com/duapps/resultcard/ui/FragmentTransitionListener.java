/*
 * Runs after the fragment's scale-and-fade transition. It fades the result icon out and then hands
 * control to AnimationEndListener, which continues the sequence on the same fragment.
 */
package com.duapps.resultcard.ui;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.duapps.utils.LogUtils;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.Transition.TransitionListenerAdapter;

class FragmentTransitionListener extends TransitionListenerAdapter {
    final SingleResultFragment fragment;

    FragmentTransitionListener(SingleResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        LogUtils.debug("InnerFull", "onTransitinEnd");
        // The fade-out waits 200ms, then takes 100ms. Only when it finishes does the ad appear and
        // the titles move.
        Animation alpha = new AlphaAnimation(1, 0);
        alpha.setStartOffset(200);
        alpha.setDuration(100);
        alpha.setAnimationListener(new AnimationEndListener(this));
        fragment.resultIconView.startAnimation(alpha);
    }
}
