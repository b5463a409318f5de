package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;

import com.simejikeyboard.R;

/**
 * Settings of the key preview bubble: whether it shows, how long it lingers after the key went up,
 * where it sits relative to the key and how it animates.
 */
public final class KeyPreviewDrawParams {
    private final int previewOffset;
    private final int lingerTimeout;
    private boolean popupEnabled = true;
    private int dismissDelay;

    private boolean showFadeAnimator;
    private float fadeInScale = 1.0f;
    private float fadeOutScale = 1.0f;
    private float fadeOutDelayRate;
    private float fadeOutDurationRate;

    public KeyPreviewDrawParams(TypedArray mainKeyboardViewAttr) {
        previewOffset = mainKeyboardViewAttr.getDimensionPixelOffset(
                R.styleable.MainKeyboardView_keyPreviewOffset, 0);
        lingerTimeout = mainKeyboardViewAttr.getInt(
                R.styleable.MainKeyboardView_keyPreviewLingerTimeout, 0);
        dismissDelay = lingerTimeout;
    }

    /**
     * @param delay how long the preview stays after the key went up, in ms.
     */
    public void setPopupEnabled(boolean enabled, int delay) {
        popupEnabled = enabled;
        dismissDelay = delay > 0 ? delay : lingerTimeout;
    }

    public boolean isPopupEnabled() {
        return popupEnabled;
    }

    public int getDismissDelay() {
        return dismissDelay;
    }

    /**
     * @return how far the preview's bottom sits below the key's top (negative: above it).
     */
    public int getVisibleOffset() {
        return previewOffset;
    }

    public void setAnimationParams(boolean showFadeAnimator, float fadeInScale, float fadeOutScale,
                                   int fadeInAnimatorResId, float fadeOutDelayRate,
                                   float fadeOutDurationRate, int fadeOutAnimatorResId) {
        this.showFadeAnimator = showFadeAnimator;
        this.fadeInScale = fadeInScale;
        this.fadeOutScale = fadeOutScale;
        this.fadeOutDelayRate = fadeOutDelayRate;
        this.fadeOutDurationRate = fadeOutDurationRate;
    }

    public boolean showsFadeAnimator() {
        return showFadeAnimator;
    }

    public float getFadeInScale() {
        return fadeInScale;
    }

    public float getFadeOutScale() {
        return fadeOutScale;
    }

    /**
     * @return when the fade out starts, in ms after the key went up.
     */
    public long getFadeOutDelay() {
        return (long) (dismissDelay * fadeOutDelayRate);
    }

    public long getFadeOutDuration() {
        return (long) (dismissDelay * fadeOutDurationRate);
    }
}
