package com.duapps.search.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press ripple for a host view: a circle grows from the touch point over a tinted background. A
 * click asked for while it grows is performed once it has finished.
 */
public class RippleHelper {
    private static final long DURATION = 300;

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path clip = new Path();
    private float cornerRadius;
    private int rippleBackground;
    private int rippleColor;
    private float centerX;
    private float centerY;
    private float radius;
    private float maxRadius;
    private ValueAnimator animator;
    private boolean clickPending;

    public RippleHelper(View view) {
        this.view = view;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRippleBackground(int color) {
        rippleBackground = color;
    }

    public void setRippleColor(int color) {
        rippleColor = color;
    }

    public void setSize(int w, int h) {
        bounds.set(0, 0, w, h);
        maxRadius = (float) Math.hypot(w, h);
    }

    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                stop();
                break;
            default:
                break;
        }
    }

    public boolean isRippling() {
        return animator != null && animator.isRunning();
    }

    /**
     * The host's click runs when the ripple ends.
     */
    public void performClickAfterRipple() {
        clickPending = true;
    }

    public void draw(Canvas canvas) {
        if (!isRippling()) {
            return;
        }
        canvas.save();
        if (cornerRadius > 0) {
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        paint.setColor(rippleBackground);
        canvas.drawRect(bounds, paint);
        paint.setColor(rippleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.restore();
    }

    private void start(float x, float y) {
        stop();
        centerX = x;
        centerY = y;
        animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                view.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                view.invalidate();
                if (clickPending) {
                    clickPending = false;
                    view.performClick();
                }
            }
        });
        animator.start();
    }

    private void stop() {
        clickPending = false;
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        view.invalidate();
    }
}
