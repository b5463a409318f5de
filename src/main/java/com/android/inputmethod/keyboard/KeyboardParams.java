package com.android.inputmethod.keyboard;

import com.simejikeyboard.R;

/**
 * The Android theme the input view is inflated with; it carries the keyboard view styles.
 * A change of theme id makes the view controller rebuild its themed context and drop cached
 * keyboards.
 */
public final class KeyboardParams {
    private static final KeyboardParams DEFAULT = new KeyboardParams(R.style.KeyboardTheme);

    public final int themeId;

    private KeyboardParams(int themeId) {
        this.themeId = themeId;
    }

    public static KeyboardParams getCurrent() {
        return DEFAULT;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyboardParams && ((KeyboardParams) other).themeId == themeId;
    }

    @Override
    public int hashCode() {
        return themeId;
    }
}
