/*
 * Callback contract for key touch events: key start, press, repeat, release and end, plus touch
 * coordinates and handler reset.
 */
package com.android.inputmethod.keyboard;

public interface KeyEventHandler {
    void onCoordinates(int i, int i2);

    void onHandlerReset();

    void onKeyEnd(PointerTracker pointerTracker, boolean z);

    void onKeyPress(Key key);

    void onKeyRelease(Key key);

    void onKeyRepeat(Key key);

    void onKeyStart(PointerTracker pointerTracker);
}
