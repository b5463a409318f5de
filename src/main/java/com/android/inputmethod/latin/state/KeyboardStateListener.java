package com.android.inputmethod.latin.state;

/**
 * Told about input that changes what the keyboard should show next.
 */
public interface KeyboardStateListener {
    /**
     * An emoji was committed from a panel.
     */
    void onEmojiInput();
}
