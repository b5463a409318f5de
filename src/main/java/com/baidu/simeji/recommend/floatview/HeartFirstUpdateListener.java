/*
 * Moves the first heart in a straight line from the view's bottom-right corner to its top-left as
 * the linear fraction goes from 0 to 1, taking alpha from the keyframed animated value.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.ValueAnimator;

class HeartFirstUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final FLoatHeartView owner;

    HeartFirstUpdateListener(FLoatHeartView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float percent = animation.getAnimatedFraction();
        float alpha = (float) animation.getAnimatedValue();
        owner.firstHeartAlpha = (int) (alpha * 255);
        // Width 200, height 100, a 20 by 20 bitmap and fraction 0.5 put the heart at (90, 40).
        owner.firstHeartX = (owner.width - owner.heartBitmap.getWidth()) * (1.0f - percent);
        owner.firstHeartY = (owner.height - owner.heartBitmap.getHeight()) * (1.0f - percent);
        owner.invalidate();
    }
}
