/*
 * Callbacks a pointer tracker reports to: pointer start, position, progress, hold, leave and
 * release, gesture end and cancel, and detected keys, plus an isActive query.
 */
package com.android.inputmethod.keyboard;

public interface PointerTrackerListener {
    boolean isActive();

    void onGestureCancel();

    void onGestureEnd();

    void onPointerHold(PointerTracker pointerTracker);

    void onPointerLeave(PointerTracker pointerTracker);

    void onPointerPosition(PointerTracker pointerTracker, int i, int i2);

    void onPointerProgress(PointerTracker pointerTracker, int i);

    void onPointerRelease(PointerTracker pointerTracker);

    void onPointerStart(PointerTracker pointerTracker);

    void onKeyDetected(Key key);
}
