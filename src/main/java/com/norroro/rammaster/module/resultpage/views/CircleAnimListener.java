/*
 * Drives MainCircle's expanding ring from a float animator. Each frame widens the ring stroke
 * toward arcInset, fades the ring's alpha and asks the circle to redraw.
 */
package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;

class CircleAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final MainCircle circle;

    CircleAnimListener(MainCircle c) {
        circle = c;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        circle.ringStrokeWidth = circle.arcInset * progress;
        // For example, progress 0.25 gives a stroke of arcInset * 0.25 and an alpha of 75.
        // Progress 1 gives a fully transparent ring.
        circle.ringAlpha = (int) ((1.0F - progress) * 100.0F);
        circle.invalidate();
    }
}
