package com.baidu.simeji.recommend.floatview;

import android.animation.ValueAnimator;

class FloatViewOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatView floatView;

    FloatViewOffsetListener(FloatView view) {
        this.floatView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.floatView.flashAlpha = ((Integer) animation.getAnimatedValue()).intValue();
        // flashX sweeps from ballRight to ballLeft as the fraction goes from 0 to 1. flashAlpha
        // follows the animated integer.
        this.floatView.flashX = this.floatView.ballRight - ((this.floatView.ballRight - this.floatView.ballLeft) * animation.getAnimatedFraction());
        this.floatView.invalidate();
    }
}
