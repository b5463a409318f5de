package com.baidu.simeji.recommend.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FloatViewStartListener extends AnimatorListenerAdapter {
    final FloatView floatView;

    FloatViewStartListener(FloatView view) {
        this.floatView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.floatView.flashAlpha = 0;
        this.floatView.flashX = this.floatView.ballRight;
        // Puts the flash at the ball's right edge, hidden, before the first frame. The /3 is
        // integer division of the body height.
        this.floatView.flashY = this.floatView.bodyTop + ((float) (this.floatView.bodyBitmap.getHeight() / 3));
    }
}
