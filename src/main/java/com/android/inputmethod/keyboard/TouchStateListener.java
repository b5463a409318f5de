/*
 * Callbacks for a touch listener being attached, changing state, or reset.
 */
package com.android.inputmethod.keyboard;

public interface TouchStateListener {
    void onStateAttached(TouchEventListener touchEventListener);

    void onStateChanged();

    void onStateReset();
}
