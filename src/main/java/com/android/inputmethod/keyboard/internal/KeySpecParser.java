package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Key;

/**
 * Reads a key spec: "a" (label and code 'a'), "label|-5" (label and code), ".com" (a label of
 * several characters gives its text as output, code CODE_OUTPUT_TEXT) and "!icon/name|label|code"
 * (an icon drawn from the theme, with the label as its text fallback).
 */
public final class KeySpecParser {
    private static final String PREFIX_ICON = "!icon/";

    public final String label;
    public final String iconName;
    public final int code;

    public KeySpecParser(String spec) {
        String rest = spec == null ? "" : spec;
        String icon = null;
        if (rest.startsWith(PREFIX_ICON)) {
            final int end = rest.indexOf('|');
            icon = KeyIconNames.toIconName(end < 0 ? rest : rest.substring(0, end));
            rest = end < 0 ? "" : rest.substring(end + 1);
        }
        // The code follows the last bar; a lone "|" is the bar key itself.
        final int bar = rest.length() > 1 ? rest.lastIndexOf('|') : -1;
        String text = rest;
        int specCode;
        if (bar >= 0) {
            text = rest.substring(0, bar);
            specCode = Integer.parseInt(rest.substring(bar + 1).trim());
        } else if (text.isEmpty()) {
            specCode = Key.CODE_UNSPECIFIED;
        } else if (text.codePointCount(0, text.length()) == 1) {
            specCode = text.codePointAt(0);
        } else {
            specCode = Key.CODE_OUTPUT_TEXT;
        }
        this.iconName = icon;
        this.label = text.isEmpty() ? null : text;
        this.code = specCode;
    }
}
