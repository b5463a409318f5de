package com.android.inputmethod.keyboard.internal;

/**
 * One row of a built keyboard: where its keys start.
 */
public final class KeyboardRow {
    private final int y;

    public KeyboardRow(int y) {
        this.y = y;
    }

    /**
     * @return the top of the row's keys (the row top plus half the vertical gap).
     */
    public int getY() {
        return y;
    }
}
