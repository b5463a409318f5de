package com.norroro.rammaster.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * The cooler's windmill: four blades that spin while cooling.
 */
public class CoolWheelView extends View {
    /** One turn at speed 1. */
    private static final long TURN = 1000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed = 1f;
    private ObjectAnimator spin;

    public CoolWheelView(Context context) {
        this(context, null);
    }

    public CoolWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    /**
     * @param speed turns per second
     */
    public CoolWheelView setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    /**
     * Spins at the set speed for the duration.
     */
    public void spin(long duration) {
        cancelSpin();
        float turns = duration * speed / TURN;
        spin = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + turns * 360f);
        spin.setDuration(duration);
        spin.setInterpolator(new LinearInterpolator());
        spin.start();
    }

    /**
     * Spins at the set speed until stopSpin.
     */
    public void startSpin() {
        cancelSpin();
        spin = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 360f);
        spin.setDuration((long) (TURN / speed));
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.start();
    }

    /**
     * Slows down to a stop over half a turn; the listener is told when it stands.
     */
    public void stopSpin(Animator.AnimatorListener listener) {
        cancelSpin();
        spin = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 180f);
        spin.setDuration((long) (TURN / speed));
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addListener(listener);
        spin.start();
    }

    /**
     * Back to standing upright at speed 1.
     */
    public void reset() {
        cancelSpin();
        speed = 1f;
        setRotation(0f);
    }

    private void cancelSpin() {
        if (spin != null) {
            spin.removeAllListeners();
            spin.cancel();
            spin = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float length = Math.min(cx, cy);
        float width = length / 4f;
        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.rotate(i * 90f, cx, cy);
            canvas.drawOval(cx - width / 2f, cy - length, cx + width / 2f, cy, paint);
            canvas.restore();
        }
    }
}
