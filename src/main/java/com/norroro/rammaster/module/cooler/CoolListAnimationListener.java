/*
 * Second stage of the flip-end chain. When the app icon list animation finishes, it passes the
 * list's process items to the activity for cleaning, reaching the activity through the parent
 * CoolFlipEndListener.
 */
package com.norroro.rammaster.module.cooler;

import android.view.animation.Animation;

import com.daldato.lazyswipe.utils.AnimationListenerAdapter;

class CoolListAnimationListener extends AnimationListenerAdapter {
    final CoolFlipEndListener parentListener;

    CoolListAnimationListener(CoolFlipEndListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // clean processes
        parentListener.activity.onProcessesCleaned(
                parentListener.activity.appIconList
                        .getProcessItems());
    }
}
