/*
 * Final step of the header sequence: when the icon fade-out ends, hides the result icon, fades the
 * ad in, then sends the show reports and moves the title texts on the fragment.
 */
package com.duapps.resultcard.ui;

import android.view.View;
import android.view.animation.Animation;

import com.duapps.resultcard.anim.AnimationListenerAdapter;

class AnimationEndListener extends AnimationListenerAdapter {
    final FragmentTransitionListener transitionListener;

    AnimationEndListener(FragmentTransitionListener transitionListener) {
        this.transitionListener = transitionListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE, so the icon keeps its layout space.
        transitionListener.fragment.resultIconView.setVisibility(View.INVISIBLE);
        transitionListener.fragment.showAdWithFade();
        transitionListener.fragment.playAnim();
    }
}
