package com.norroro.rammaster.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The cooler's scan: a ring with a line sweeping round it.
 */
public class CoolDownScanView extends View {
    private static final long SCAN_DURATION = 3000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public CoolDownScanView(Context context) {
        this(context, null);
    }

    public CoolDownScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    /**
     * Sweeps round twice; the listener is told when the scan ends.
     */
    public void startScan(Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 2f).setDuration(SCAN_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, paint);
        double angle = progress * 2 * Math.PI;
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.sin(angle)),
                cy - (float) (radius * Math.cos(angle)), paint);
    }
}
