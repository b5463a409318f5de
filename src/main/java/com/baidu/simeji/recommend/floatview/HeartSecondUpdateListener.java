/*
 * Applies the same path and alpha rule as the first heart to the second heart's fields; because
 * its animator starts 650 ms later, the two hearts trail each other along one diagonal.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.ValueAnimator;

class HeartSecondUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final FLoatHeartView owner;

    HeartSecondUpdateListener(FLoatHeartView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float percent = animation.getAnimatedFraction();
        float alpha = (float) animation.getAnimatedValue();
        owner.secondHeartAlpha = (int) (alpha * 255);
        owner.secondHeartX = (owner.width - owner.heartBitmap.getWidth()) * (1.0f - percent);
        owner.secondHeartY = (owner.height - owner.heartBitmap.getHeight()) * (1.0f - percent);
        owner.invalidate();
    }
}
