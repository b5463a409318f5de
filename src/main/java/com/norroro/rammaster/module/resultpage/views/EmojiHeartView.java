package com.norroro.rammaster.module.resultpage.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.speedbooster.optimizer.R;

/**
 * A heart that beats every five seconds while shown: it swells, then bounces back with a tilt.
 * It anchors the keyboard guide popup.
 */
public class EmojiHeartView extends FrameLayout implements PopupWindow.OnDismissListener {
    final ImageView heartIcon;
    /** The swell; HeartBounceListener sets the bounce from the size it reached. */
    final ObjectAnimator scaleAnimator;
    private final ObjectAnimator bounceAnimator;
    final HeartAnimator heartAnimator = new HeartAnimator();

    public EmojiHeartView(Context context) {
        this(context, null);
    }

    public EmojiHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartIcon = new ImageView(context);
        heartIcon.setImageResource(R.drawable.ram_main_heart_ic);
        addView(heartIcon);
        scaleAnimator = ObjectAnimator.ofFloat(this, "heartScale", 1f, 1.2f).setDuration(300L);
        bounceAnimator = ObjectAnimator.ofFloat(this, "heartScale", 1f).setDuration(600L);
    }

    /**
     * Used by the animators.
     */
    public void setHeartScale(float scale) {
        heartIcon.setScaleX(scale);
        heartIcon.setScaleY(scale);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        heartAnimator.startDelayed(0L);
    }

    @Override
    protected void onDetachedFromWindow() {
        heartAnimator.stop();
        super.onDetachedFromWindow();
    }

    /**
     * The guide popup closed: the heart stands upright again.
     */
    @Override
    public void onDismiss() {
        heartIcon.setRotation(0f);
    }

    /**
     * Plays one beat after a delay; HeartEndListener schedules the next.
     */
    final class HeartAnimator implements Runnable {
        private AnimatorSet beat;

        void startDelayed(long delay) {
            removeCallbacks(this);
            postDelayed(this, delay);
        }

        void stop() {
            removeCallbacks(this);
            if (beat != null) {
                beat.removeAllListeners();
                beat.cancel();
            }
        }

        @Override
        public void run() {
            bounceAnimator.removeAllUpdateListeners();
            scaleAnimator.removeAllListeners();
            scaleAnimator.addListener(new HeartBounceListener(EmojiHeartView.this, bounceAnimator));
            beat = new AnimatorSet();
            beat.playSequentially(scaleAnimator, bounceAnimator);
            beat.addListener(new HeartEndListener(EmojiHeartView.this));
            beat.start();
        }
    }
}
