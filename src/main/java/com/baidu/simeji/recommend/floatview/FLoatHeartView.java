/*
 * Draws one heart bitmap twice, each copy with its own position and alpha held in package-visible
 * fields that the heart listener classes write while two 800 ms animators run. startAnimation
 * builds the animators once and posts a runnable that restarts both every 2200 ms, the second 650
 * ms after the first. stopAnimation ends them and removes the runnable. onSizeChanged must have
 * stored width and height before the update listeners compute positions.
 */
package com.baidu.simeji.recommend.floatview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.simejikeyboard.R;

public class FLoatHeartView extends View {
    /**
     * Kept in a field so stopAnimation can remove the same instance that startAnimation posts and
     * the runnable reposts.
     */
    private Runnable repeatTask = new HeartRepeatRunnable(this);
    private Paint paint;

    Bitmap heartBitmap;
    float firstHeartX, firstHeartY;
    float secondHeartX, secondHeartY;
    int firstHeartAlpha, secondHeartAlpha;
    int width, height;
    ValueAnimator firstAnimator;
    ValueAnimator secondAnimator;

    public FLoatHeartView(Context context) {
        super(context);
        initView();
    }

    public FLoatHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FLoatHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint();
        heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.floatview_heart);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        height = h;
        width = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One paint serves both hearts, so alpha is set before each draw.
        paint.setAlpha(firstHeartAlpha);
        canvas.drawBitmap(heartBitmap, firstHeartX, firstHeartY, paint);

        paint.setAlpha(secondHeartAlpha);
        canvas.drawBitmap(heartBitmap, secondHeartX, secondHeartY, paint);
    }

    public void startAnimation() {
        // Built only once, so repeated startAnimation calls do not stack extra listeners.
        if (firstAnimator == null) {
            // Four equally spaced keyframes over 800 ms: the value climbs to 1 by about 267 ms,
            // holds until about 533 ms, then falls to 0; the update listener uses it as alpha.
            firstAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 1.0f, 0.0f);
            firstAnimator.setInterpolator(new LinearInterpolator());
            firstAnimator.setDuration(800);
            firstAnimator.addUpdateListener(new HeartFirstUpdateListener(this));
            firstAnimator.addListener(new HeartFirstAnimatorListener(this));
        }

        if (secondAnimator == null) {
            secondAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 1.0f, 0.0f);
            secondAnimator.setInterpolator(new LinearInterpolator());
            secondAnimator.setDuration(800);
            secondAnimator.addUpdateListener(new HeartSecondUpdateListener(this));
            secondAnimator.addListener(new HeartSecondAnimatorListener(this));
        }

        post(repeatTask);
    }

    public void stopAnimation() {
        if (firstAnimator != null) {
            // end() fires onAnimationEnd, whose listener resets that heart's position and alpha to
            // 0.
            firstAnimator.end();
        }
        if (secondAnimator != null) {
            secondAnimator.end();
        }
        removeCallbacks(repeatTask);
    }
}
