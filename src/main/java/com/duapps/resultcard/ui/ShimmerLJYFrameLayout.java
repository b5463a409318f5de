package com.duapps.resultcard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Frame around a card's action button that shimmers (pulses) a few times to draw the eye. With
 * auto start it shimmers when attached.
 */
public class ShimmerLJYFrameLayout extends FrameLayout {
    private boolean autoStart;

    public ShimmerLJYFrameLayout(Context context) {
        super(context);
    }

    public ShimmerLJYFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        if (autoStart && isAttachedToWindow()) {
            startShimmer();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startShimmer();
        }
    }

    public void startShimmer() {
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.6f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(3);
        startAnimation(pulse);
    }

    public void stopShimmer() {
        clearAnimation();
    }
}
