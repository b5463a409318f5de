/*
 * Contract for a pointer tracker: down, move and up events carrying a time, row and column index
 * lookups, attaching to a container, touch dispatch with a state listener, and cancel or dismiss
 * calls.
 */
package com.android.inputmethod.keyboard;

import android.view.View;
import android.view.ViewGroup;

public interface TouchEventListener {
    /**
     * Shared do-nothing listener for callers that have no state changes to react to.
     */
    TouchStateListener NULL_LISTENER = new NullTouchStateListener();

    void attachToContainer(ViewGroup container);

    void dispatchTouch(View view, TouchStateListener touchStateListener, int i, int i2, KeyboardActionListener keyboard);

    void dismissAll();

    int getColumnIndex(int i);

    int getRowIndex(int i);

    boolean isTracking();

    void onPointerDown(int i, int i2, int i3, long j);

    void onPointerMove(int i, int i2, int i3, long j);

    void onPointerUp(int i, int i2, int i3, long j);

    void cancelTracking();
}
