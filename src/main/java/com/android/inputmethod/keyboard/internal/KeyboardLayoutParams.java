package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardId;

import java.util.ArrayList;
import java.util.List;

/**
 * What the keyboard builder collects while reading a keyboard XML; a KeyboardLayout is made from
 * it.
 */
public class KeyboardLayoutParams {
    public KeyboardId id;
    public int occupiedWidth;
    public int occupiedHeight;
    /** Width and height without the paddings. */
    public int baseWidth;
    public int baseHeight;
    public int topPadding;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
    public int horizontalGap;
    public int verticalGap;
    public int defaultRowHeight;
    public int defaultKeyWidth;
    public int maxMoreKeysColumn = 5;

    /** Label sizes as fractions of the key height. */
    public float letterRatio;
    public float labelRatio;
    public float hintLetterRatio;
    public float previewTextRatio;

    public final List<Key> keys = new ArrayList<>();
    public final List<KeyboardRow> rows = new ArrayList<>();

    /**
     * @return true when a key switches the language (code -10), so the space bar is free to show
     * the language without arrows taking the place of the switch key.
     */
    public boolean hasLanguageSwitch() {
        for (Key key : keys) {
            if (key.getCode() == Key.CODE_LANGUAGE_SWITCH) {
                return true;
            }
        }
        return false;
    }

    public void onAddKey(Key key) {
        keys.add(key);
    }
}
