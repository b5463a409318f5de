package com.android.inputmethod.keyboard.internal;

import java.util.Locale;

/**
 * Brings icon names written in key specs ("!icon/Shift_Key ") to their plain form ("shift_key").
 */
public final class KeyLabelNormalizer {
    private static final String PREFIX_ICON = "!icon/";

    private KeyLabelNormalizer() {
    }

    public static String normalize(String name) {
        if (name == null) {
            return null;
        }
        String result = name.trim();
        if (result.startsWith(PREFIX_ICON)) {
            result = result.substring(PREFIX_ICON.length());
        }
        return result.toLowerCase(Locale.ROOT);
    }
}
