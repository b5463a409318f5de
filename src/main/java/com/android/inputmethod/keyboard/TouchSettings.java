/*
 * Immutable bundle of touch tuning values read once from the keyboard view's styled attributes:
 * drag-to-select, touch-noise thresholds, preview suppression after batch input, key repeat timing
 * and long-press shift lock timeout.
 */
package com.android.inputmethod.keyboard;

import android.content.res.TypedArray;

import com.simejikeyboard.R;

final class TouchSettings {
    public final boolean keySelectionByDraggingFinger;
    public final int keyRepeatInterval;
    public final int keyRepeatStartTimeout;
    public final int longPressShiftLockTimeout;
    public final int suppressKeyPreviewDuration;
    public final int touchNoiseThresholdDistance;
    public final int touchNoiseThresholdTime;

    /**
     * Any attribute absent from the array falls back to false or 0; the noise distance is read
     * with getDimensionPixelSize, so a density-based dimension is converted to pixels, while the
     * other numbers are taken as plain ints.
     */
    public TouchSettings(TypedArray mainKeyboardViewAttrs) {
        this.keySelectionByDraggingFinger = mainKeyboardViewAttrs.getBoolean(R.styleable.MainKeyboardView_keySelectionByDraggingFinger, false);
        this.touchNoiseThresholdTime = mainKeyboardViewAttrs.getInt(R.styleable.MainKeyboardView_touchNoiseThresholdTime, 0);
        this.touchNoiseThresholdDistance = mainKeyboardViewAttrs.getDimensionPixelSize(R.styleable.MainKeyboardView_touchNoiseThresholdDistance, 0);
        this.suppressKeyPreviewDuration = mainKeyboardViewAttrs.getInt(R.styleable.MainKeyboardView_suppressKeyPreviewAfterBatchInputDuration, 0);
        this.keyRepeatStartTimeout = mainKeyboardViewAttrs.getInt(R.styleable.MainKeyboardView_keyRepeatStartTimeout, 0);
        this.keyRepeatInterval = mainKeyboardViewAttrs.getInt(R.styleable.MainKeyboardView_keyRepeatInterval, 0);
        this.longPressShiftLockTimeout = mainKeyboardViewAttrs.getInt(R.styleable.MainKeyboardView_longPressShiftLockTimeout, 0);
    }
}
