/*
 * Grows FloatView's top oval about a fixed centre and fades it in as the animation fraction rises,
 * then invalidates so the view redraws.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.ValueAnimator;

class FloatViewBounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final FloatView owner;

    FloatViewBounceUpdateListener(FloatView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fractinon = animation.getAnimatedFraction();

        // At fraction f the oval is topBitmapWidth times f wide and topBitmapHeight times f tall,
        // centred on centerX and on y = topBitmapHeight / 2; width 40, height 20 and f = 0.5 give
        // left = centerX - 10, top 5, bottom 15.
        owner.topLeft = owner.centerX - owner.topBitmapWidth * fractinon / 2f;
        owner.topTop = owner.topBitmapHeight / 2 * (1 - fractinon);
        owner.topRight = owner.topLeft + owner.topBitmapWidth * fractinon;
        owner.topBottom = owner.topTop + owner.topBitmapHeight * fractinon;

        owner.topAlpha = (int) (fractinon * 255);

        owner.invalidate();
    }
}
