package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Splits comma separated key spec lists. A backslash escapes the next character, so "\\," is a
 * literal comma key.
 */
public final class StringArrayUtils {
    private StringArrayUtils() {
    }

    /**
     * @return the parts, or null when the text is empty.
     */
    public static String[] split(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        final ArrayList<String> parts = new ArrayList<>();
        final StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                i++;
                current.append(text.charAt(i));
            } else if (c == ',') {
                if (current.length() > 0) {
                    parts.add(current.toString());
                }
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            parts.add(current.toString());
        }
        return parts.isEmpty() ? null : parts.toArray(new String[parts.size()]);
    }
}
