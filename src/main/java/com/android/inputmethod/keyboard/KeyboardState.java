package com.android.inputmethod.keyboard;

import android.os.SystemClock;

/**
 * Which keyboard of the set shows: letters (unshifted, shifted by the user, shifted by
 * auto-caps, locked), symbols or shifted symbols, or the editor's number pad. Changes follow the
 * codes typed and the IME's auto-caps state.
 */
public final class KeyboardState {
    /** A second shift tap within this time locks the shift. */
    private static final long DOUBLE_TAP_SHIFT_TIMEOUT = 300L;

    /** The set of the current editor; null until a keyboard is loaded. */
    public KeyboardSet keyboardSet;

    private int elementId = KeyboardId.ELEMENT_ALPHABET;
    private long lastShiftTapTime;

    public int getElementId() {
        return elementId;
    }

    public boolean isAlphabet() {
        return elementId < KeyboardId.ELEMENT_SYMBOLS;
    }

    public boolean isSymbols() {
        return elementId == KeyboardId.ELEMENT_SYMBOLS
                || elementId == KeyboardId.ELEMENT_SYMBOLS_SHIFTED;
    }

    /**
     * Back to the editor's first keyboard, unshifted.
     */
    public void reset() {
        elementId = keyboardSet == null ? KeyboardId.ELEMENT_ALPHABET
                : keyboardSet.getBaseElementId();
        lastShiftTapTime = 0;
    }

    /**
     * Follows auto-caps while the user has not shifted or locked the letters.
     */
    public void updateShiftState(int autoCapsFlags) {
        if (elementId == KeyboardId.ELEMENT_ALPHABET
                || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED) {
            elementId = autoCapsFlags != 0 ? KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                    : KeyboardId.ELEMENT_ALPHABET;
        }
    }

    /**
     * Applies a typed code.
     */
    public void onCodeInput(int code, int autoCapsFlags) {
        switch (code) {
            case Key.CODE_SHIFT:
            case Key.CODE_SHIFT_SYMBOLS:
                onShift();
                break;
            case Key.CODE_CAPSLOCK:
                if (isAlphabet()) {
                    elementId = elementId == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED
                            ? KeyboardId.ELEMENT_ALPHABET : KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED;
                }
                break;
            case Key.CODE_SWITCH_ALPHA_SYMBOL:
                if (isAlphabet()) {
                    elementId = KeyboardId.ELEMENT_SYMBOLS;
                } else if (isSymbols()) {
                    elementId = KeyboardId.ELEMENT_ALPHABET;
                    updateShiftState(autoCapsFlags);
                } else if (elementId == KeyboardId.ELEMENT_PHONE) {
                    elementId = KeyboardId.ELEMENT_PHONE_SYMBOLS;
                } else if (elementId == KeyboardId.ELEMENT_PHONE_SYMBOLS) {
                    elementId = KeyboardId.ELEMENT_PHONE;
                }
                break;
            default:
                // A typed character ends a one-shot shift; the lock stays.
                if (code > 0 && isAlphabet() && elementId != KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED) {
                    elementId = KeyboardId.ELEMENT_ALPHABET;
                    updateShiftState(autoCapsFlags);
                }
                break;
        }
    }

    private void onShift() {
        final long now = SystemClock.uptimeMillis();
        switch (elementId) {
            case KeyboardId.ELEMENT_ALPHABET:
                elementId = KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED;
                break;
            case KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED:
                elementId = now - lastShiftTapTime <= DOUBLE_TAP_SHIFT_TIMEOUT
                        ? KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED : KeyboardId.ELEMENT_ALPHABET;
                break;
            case KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED:
                // Tapping twice quickly from auto-caps locks too: the first tap made it manual.
                elementId = KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED;
                break;
            case KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED:
                elementId = KeyboardId.ELEMENT_ALPHABET;
                break;
            case KeyboardId.ELEMENT_SYMBOLS:
                elementId = KeyboardId.ELEMENT_SYMBOLS_SHIFTED;
                break;
            case KeyboardId.ELEMENT_SYMBOLS_SHIFTED:
                elementId = KeyboardId.ELEMENT_SYMBOLS;
                break;
            default:
                break;
        }
        lastShiftTapTime = now;
    }

    /**
     * An emoji ends a one-shot shift, as a typed character does.
     */
    public void onEmojiInput() {
        if (elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED) {
            elementId = KeyboardId.ELEMENT_ALPHABET;
        }
    }

    /**
     * @return the caps mode of the letters shown (WordComposer's CAPS_MODE_* values: 0 off,
     * 1 shifted by the user, 2 shifted by auto-caps, 3 locked).
     */
    public int getShiftMode() {
        switch (elementId) {
            case KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED:
                return 1;
            case KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED:
                return 2;
            case KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED:
                return 3;
            default:
                return 0;
        }
    }
}
