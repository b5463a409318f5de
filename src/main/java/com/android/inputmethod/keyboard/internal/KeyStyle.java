/*
 * Base for key styles that answer attribute lookups for a key; the helpers read a raw attribute,
 * pass it through the ResourceResolver, and return null when the key's array lacks it.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;

public abstract class KeyStyle {
    private final ResourceResolver resources;

    protected KeyStyle(ResourceResolver resources) {
        this.resources = resources;
    }

    protected String getStringValue(TypedArray a, int index) {
        if (a.hasValue(index)) {
            return this.resources.resolve(a.getString(index));
        }
        return null;
    }

    protected String[] getStringArrayValue(TypedArray a, int index) {
        if (a.hasValue(index)) {
            // The resolved string is split into an array by StringArrayUtils.split.
            return StringArrayUtils.split(this.resources.resolve(a.getString(index)));
        }
        return null;
    }

    public abstract String[] getStringArrayAttr(TypedArray typedArray, int i);

    public abstract String getStringAttr(TypedArray typedArray, int i);

    public abstract int getIntValue(TypedArray typedArray, int i, int i2);

    public abstract int getFlagsAttr(TypedArray typedArray, int i);
}
