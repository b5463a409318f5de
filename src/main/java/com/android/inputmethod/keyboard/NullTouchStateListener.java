/*
 * TouchStateListener whose three callbacks do nothing; one shared instance serves as
 * TouchEventListener.NULL_LISTENER, the no-op default.
 */
package com.android.inputmethod.keyboard;

final class NullTouchStateListener implements TouchStateListener {
    NullTouchStateListener() {
    }

    @Override
    public void onStateAttached(TouchEventListener inputView) {
    }

    @Override
    public void onStateChanged() {
    }

    @Override
    public void onStateReset() {
    }
}
