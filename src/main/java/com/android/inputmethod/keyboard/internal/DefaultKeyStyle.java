/*
 * Root of every key style chain: reads each attribute straight from the key's own TypedArray,
 * resolving strings through the shared ResourceResolver and returning null when absent.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;

final class DefaultKeyStyle extends KeyStyle {
    DefaultKeyStyle(ResourceResolver resources) {
        super(resources);
    }

    @Override
    public String[] getStringArrayAttr(TypedArray a, int index) {
        return getStringArrayValue(a, index);
    }

    @Override
    public String getStringAttr(TypedArray a, int index) {
        return getStringValue(a, index);
    }

    @Override
    public int getIntValue(TypedArray a, int index, int defValue) {
        return a.getInt(index, defValue);
    }

    @Override
    public int getFlagsAttr(TypedArray a, int index) {
        // Absent flags read as 0, the neutral base for the OR chain in StyleOverrides.
        return a.getInt(index, 0);
    }
}
