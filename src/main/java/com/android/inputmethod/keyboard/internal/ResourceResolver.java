package com.android.inputmethod.keyboard.internal;

import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Resolves "!text/name" references in key specs to the string resource of that name, so
 * keyboard XMLs can share translated labels. Other text is returned as it is.
 */
public final class ResourceResolver {
    private static final String PREFIX_TEXT = "!text/";
    private final Resources resources;
    private final String packageName;

    public ResourceResolver(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    public String resolve(String text) {
        if (TextUtils.isEmpty(text) || !text.startsWith(PREFIX_TEXT)) {
            return text;
        }
        final String name = text.substring(PREFIX_TEXT.length());
        final int id = resources.getIdentifier(name, "string", packageName);
        // An unknown name stays as written, so a typo shows up on the key instead of failing.
        return id == 0 ? text : resources.getString(id);
    }
}
