package com.android.inputmethod.keyboard.internal;

/**
 * Fades the keys that show an alternative code while the user is typing fast, and back.
 */
public interface AltCodeFadeListener {
    void fadeInAltCodeKey();

    void fadeOutAltCodeKey();
}
