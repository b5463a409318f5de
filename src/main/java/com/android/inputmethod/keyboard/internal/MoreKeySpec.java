package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Key;

import java.util.Locale;

/**
 * One entry of a key's more-keys list, parsed from the same spec form as a key
 * ("label", "label|code" or "!icon/name|code").
 */
public final class MoreKeySpec {
    public final int code;
    public final String label;
    public final String outputText;
    public final String iconName;

    public MoreKeySpec(String spec, boolean needsToUpperCase, Locale locale) {
        final KeySpecParser parsed = new KeySpecParser(spec);
        String specLabel = parsed.label;
        int specCode = parsed.code;
        if (needsToUpperCase && specLabel != null) {
            specLabel = specLabel.toUpperCase(locale);
            if (specCode > 0) {
                specCode = specLabel.codePointAt(0);
            }
        }
        this.label = specLabel;
        this.code = specCode;
        this.outputText = specCode == Key.CODE_OUTPUT_TEXT ? specLabel : null;
        this.iconName = parsed.iconName;
    }
}
