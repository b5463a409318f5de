package com.android.inputmethod.keyboard;

/**
 * Finds the key under a touch. Touch coordinates are those of the keyboard view; the offsets set
 * with the keyboard map them onto the keyboard's key coordinates.
 */
public class KeyDetector {
    private final int keyHysteresisDistanceSquared;
    private final int keyHysteresisDistanceForSlidingModifierSquared;

    private KeyboardLayout keyboard;
    private int correctionX;
    private int correctionY;

    public KeyDetector() {
        this(0.0f, 0.0f);
    }

    /**
     * @param keyHysteresisDistance how far a finger may move off its key before a new key is
     *                              detected.
     * @param keyHysteresisDistanceForSlidingModifier the same while sliding from a modifier key.
     */
    public KeyDetector(float keyHysteresisDistance, float keyHysteresisDistanceForSlidingModifier) {
        keyHysteresisDistanceSquared = (int) (keyHysteresisDistance * keyHysteresisDistance);
        keyHysteresisDistanceForSlidingModifierSquared = (int) (
                keyHysteresisDistanceForSlidingModifier * keyHysteresisDistanceForSlidingModifier);
    }

    /**
     * @param correctionX added to touch x (minus the view's left padding).
     * @param correctionY added to touch y (minus the top padding, plus the vertical correction).
     */
    public void setKeyboardGeometry(KeyboardLayout keyboard, float correctionX, float correctionY) {
        if (keyboard == null) {
            throw new NullPointerException();
        }
        this.correctionX = (int) correctionX;
        this.correctionY = (int) correctionY;
        this.keyboard = keyboard;
    }

    public int getKeyHysteresisDistanceSquared(boolean isSlidingFromModifier) {
        return isSlidingFromModifier
                ? keyHysteresisDistanceForSlidingModifierSquared : keyHysteresisDistanceSquared;
    }

    public int getColumnIndex(int x) {
        return x + correctionX;
    }

    public int getRowIndex(int y) {
        return y + correctionY;
    }

    public KeyboardLayout getKeyboard() {
        return keyboard;
    }

    /**
     * @return the key whose hit box holds the touch, or null outside every key.
     */
    public Key getKeyAt(int x, int y) {
        if (keyboard == null) {
            return null;
        }
        final int touchX = getColumnIndex(x);
        final int touchY = getRowIndex(y);
        for (Key key : keyboard.getKeysNear(touchX, touchY)) {
            if (key.isOnKey(touchX, touchY)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Letter codes pass through: the key found already includes any correction.
     */
    public int adjustCode(int code) {
        return code;
    }

    public int adjustSlidingCode(int code) {
        return code;
    }
}
