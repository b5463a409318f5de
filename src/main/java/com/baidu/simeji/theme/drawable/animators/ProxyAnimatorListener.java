/*
 * Removes one animated copy from its BitmapAnimatorDrawable when that copy's timing animator ends
 * or is cancelled, so draw stops painting it.
 */
package com.baidu.simeji.theme.drawable.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProxyAnimatorListener extends AnimatorListenerAdapter {
    final BitmapAnimatorDrawable owner;
    final AnimatorProxy proxy;

    ProxyAnimatorListener(BitmapAnimatorDrawable owner, AnimatorProxy proxy) {
        this.owner = owner;
        this.proxy = proxy;
    }

    /**
     * Cancelling counts the same as ending; either way the proxy leaves the list.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

        owner.removeProxy(proxy);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.removeProxy(proxy);
    }
}
