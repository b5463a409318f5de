package com.baidu.simeji.recommend.floatview;

import android.animation.ValueAnimator;

/**
 * Drives the bounce of the ball in FloatView. Each frame recomputes the ball, body and bottom
 * bounds from the animation, then redraws.
 */
class FloatViewWaveListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatView floatView;

    FloatViewWaveListener(FloatView view) {
        this.floatView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value scales the drop. At 0 the ball top sits at topBitmapHeight; at 1 it
        // sits the full ballOffsetX travel below that.
        float drawPosition = ((Float) animation.getAnimatedValue()).floatValue();
        float fraction = animation.getAnimatedFraction();
        float baseOffsetY = 0.0f;
        // Three damped bounces, each in its own slice of the animation
        if (fraction <= 0.18181819f) {
            baseOffsetY = 0.2f;
            // The offset ramps linearly from 0 to 0.2 across this slice, so fraction 0.0909 gives
            // 0.1.
            this.floatView.ballOffsetY = (fraction / 0.18181819f) * 0.2f;
        } else if (fraction >= 0.3181818f && fraction < 0.45454547f) {
            baseOffsetY = 0.15000002f;
            this.floatView.ballOffsetY = ((fraction - 0.3181818f) / 0.13636366f) * 0.15000002f;
        } else if (fraction >= 0.5681818f && fraction < 0.6818182f) {
            baseOffsetY = 0.12500001f;
            this.floatView.ballOffsetY = ((fraction - 0.5681818f) / 0.113636374f) * 0.12500001f;
        } else {
            // Outside the three slices, including the gaps between them, baseOffsetY stays 0 and
            // the ball keeps its plain radii.
            this.floatView.ballOffsetY = 0.0f / 2.0f;
        }
        // ballWidth is the vertical extent and ballHeight the horizontal one. In the first slice
        // they start at 1.1 and 0.9 of the radii and end at 0.9 and 1.1.
        float ballWidth = this.floatView.ballRadiusX * (baseOffsetY / 2.0f + 1.0f - this.floatView.ballOffsetY);
        float ballHeight = this.floatView.ballRadiusY * (1.0f - (baseOffsetY / 2.0f) + this.floatView.ballOffsetY);
        this.floatView.ballOffsetX = ((this.floatView.viewHeight - this.floatView.yellowMarginBottom) - ballWidth) - this.floatView.topBitmapHeight;
        this.floatView.ballLeft = this.floatView.centerX - (ballHeight / 2.0f);
        this.floatView.ballTop = this.floatView.ballOffsetX * drawPosition + this.floatView.topBitmapHeight;
        this.floatView.ballRight = this.floatView.centerX + (ballHeight / 2.0f);
        this.floatView.ballBottom = this.floatView.ballTop + ballWidth;
        this.floatView.bodyTop = (float) (((double) this.floatView.ballBottom) - (((double) (baseOffsetY / 2.0f + 1.0f - this.floatView.ballOffsetY)) * ((0.2d * ((double) ballWidth)) + ((double) this.floatView.bodyBitmap.getHeight()))));
        this.floatView.bottomX = this.floatView.centerX - ((this.floatView.bottomBitmapWidth * drawPosition) / 2.0f);
        this.floatView.bottomRight = this.floatView.centerX + ((this.floatView.bottomBitmapWidth * drawPosition) / 2.0f);
        this.floatView.bottomY = (ballWidth + (this.floatView.ballOffsetX + this.floatView.topBitmapHeight)) - ((this.floatView.bottomBitmapHeight * drawPosition) / 2.0f);
        this.floatView.bottomBottom = (ballWidth + (this.floatView.ballOffsetX + this.floatView.topBitmapHeight)) + ((this.floatView.bottomBitmapHeight * drawPosition) / 2.0f);
        this.floatView.invalidate();
    }
}
