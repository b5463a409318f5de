package com.baidu.simeji.inputview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.simeji.inputview.shimmer.SetupCallback;
import com.baidu.simeji.inputview.shimmer.ShimmerLayer;
import com.baidu.simeji.inputview.shimmer.Shimmerable;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;

/**
 * The candidate bar and the keyboard (layout id input_view_with_candidate_frame). Guides and
 * dialogs are laid over it as tagged children. Right after a new skin is applied it plays a
 * shimmer over itself once.
 */
public class KeyboardRegion extends FrameLayout implements Shimmerable {
    private static final long SHIMMER_DELAY = 300;
    private static final long SHIMMER_DURATION = 1200;
    private static final int SHIMMER_START_COLOR = 0x00FFFFFF;
    private static final int SHIMMER_END_COLOR = 0x99FFFFFF;

    /**
     * Set while a shimmer plays; ShimmerAnimatorListener stops and clears it at the end.
     */
    ShimmerLayer<KeyboardRegion> shimmer;
    /**
     * A refresh asked for during a shimmer runs when the shimmer ends.
     */
    boolean refreshPending;
    private final Runnable delayedAction = new KeyboardRegionRunnable(this);

    public KeyboardRegion(Context context) {
        super(context);
    }

    public KeyboardRegion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SimejiMultiProcessPreference.getBooleanPreference(getContext(), "key_skin_apply", false)) {
            postDelayed(delayedAction, SHIMMER_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(delayedAction);
        if (shimmer != null) {
            shimmer.stop();
            shimmer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The shimmer for a newly applied skin; the flag is cleared so it plays once.
     */
    void performDelayedAction() {
        SimejiMultiProcessPreference.saveBooleanPreference(getContext(), "key_skin_apply", false);
        playShimmer();
    }

    private void playShimmer() {
        if (shimmer != null || getWidth() == 0) {
            return;
        }
        shimmer = new ShimmerLayer<>(this, new ShimmerAnimatorListener(this));
        shimmer.start(SHIMMER_DURATION, 0, SHIMMER_START_COLOR, SHIMMER_END_COLOR, 0);
        LogUtils.debugTagged(KeyboardRegion.class.getSimpleName(), "playShimmer");
    }

    /**
     * Lays the region out and redraws it; during a shimmer this waits for its end unless forced.
     */
    public void refresh(boolean force) {
        if (shimmer != null && !force) {
            refreshPending = true;
            return;
        }
        refreshPending = false;
        requestLayout();
        invalidate();
    }

    /**
     * The keyboard height changed: children measure again.
     */
    public void updateLayout() {
        refresh(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shimmer != null) {
            shimmer.drawShimmer(canvas);
        }
    }

    /**
     * Moved by the shimmer's animator ("gradientX").
     */
    public void setGradientX(float value) {
        if (shimmer != null) {
            shimmer.setTranslation(value);
        }
        invalidate();
    }

    public float getGradientX() {
        return shimmer != null ? shimmer.getTranslation() : 0f;
    }

    @Override
    public void setShimmering(boolean value) {
        if (shimmer != null) {
            shimmer.setShimmering(value);
        }
    }

    @Override
    public boolean isShimmering() {
        return shimmer != null && shimmer.isShimmering();
    }

    @Override
    public void setAnimationSetupCallback(SetupCallback callback) {
        if (shimmer != null) {
            shimmer.setAnimationSetupCallback(callback);
        }
    }
}
