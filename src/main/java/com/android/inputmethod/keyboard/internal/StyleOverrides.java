/*
 * Key style built from a keyStyle XML element: applyOverrides captures selected attributes, and
 * each lookup then takes the key's own value first, this style's stored value second, and
 * otherwise asks the parent style found by name in the shared registry map. Flag attributes are
 * not overridden but OR-combined across the key, this style and every ancestor.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.util.SparseArray;

import com.simejikeyboard.R;

import java.util.Arrays;
import java.util.HashMap;

final class StyleOverrides extends KeyStyle {
    private final String parentStyleName;
    private final HashMap<String, KeyStyle> parentStyles;
    /**
     * Keyed by styleable index; holds resolved Strings, String arrays or Integers depending on the
     * attribute.
     */
    private final SparseArray<Object> overrideValues = new SparseArray<>();

    public StyleOverrides(String parentStyleName, ResourceResolver resources, HashMap<String, KeyStyle> parentStyles) {
        super(resources);
        this.parentStyleName = parentStyleName;
        this.parentStyles = parentStyles;
    }

    @Override
    public String[] getStringArrayAttr(TypedArray a, int index) {
        if (a.hasValue(index)) {
            return getStringArrayValue(a, index);
        }
        Object override = this.overrideValues.get(index);
        if (override != null) {
            String[] array = (String[]) override;
            // A copy is returned so callers cannot change the array stored in this style, which
            // every key using it reads.
            return Arrays.copyOf(array, array.length);
        }
        // Recursion ends at the default style, which reads the key's array directly.
        return this.parentStyles.get(this.parentStyleName).getStringArrayAttr(a, index);
    }

    @Override
    public String getStringAttr(TypedArray a, int index) {
        if (a.hasValue(index)) {
            return getStringValue(a, index);
        }
        Object override = this.overrideValues.get(index);
        if (override != null) {
            return (String) override;
        }
        return this.parentStyles.get(this.parentStyleName).getStringAttr(a, index);
    }

    @Override
    public int getIntValue(TypedArray a, int index, int defValue) {
        if (a.hasValue(index)) {
            return a.getInt(index, defValue);
        }
        Object override = this.overrideValues.get(index);
        if (override != null) {
            return ((Integer) override).intValue();
        }
        return this.parentStyles.get(this.parentStyleName).getIntValue(a, index, defValue);
    }

    @Override
    public int getFlagsAttr(TypedArray a, int index) {
        int overrideFlags = 0;
        int parentFlags = this.parentStyles.get(this.parentStyleName).getFlagsAttr(a, index);
        Object override = this.overrideValues.get(index);
        if (override != null) {
            overrideFlags = ((Integer) override).intValue();
        }
        // Example: parent flags 0x1, stored 0x2 and key value 0x4 give 0x7; a key cannot clear a
        // flag set by its style.
        return (parentFlags | overrideFlags) | a.getInt(index, 0);
    }

    /**
     * Only these ten attributes are captured; any other attribute falls through the parent chain
     * to the key's own array.
     */
    public void applyOverrides(TypedArray a) {
        putStringOverride(a, R.styleable.Keyboard_Key_altCode);
        putStringOverride(a, R.styleable.Keyboard_Key_keySpec);
        putStringOverride(a, R.styleable.Keyboard_Key_keyHintLabel);
        putStringArrayOverride(a, R.styleable.Keyboard_Key_moreKeys);
        putStringArrayOverride(a, R.styleable.Keyboard_Key_additionalMoreKeys);
        putFlagsOverride(a, R.styleable.Keyboard_Key_keyLabelFlags);
        putStringOverride(a, R.styleable.Keyboard_Key_keyIconDisabled);
        putIntOverride(a, R.styleable.Keyboard_Key_maxMoreKeysColumn);
        putIntOverride(a, R.styleable.Keyboard_Key_imeBackgroundType);
        putFlagsOverride(a, R.styleable.Keyboard_Key_keyActionFlags);
    }

    private void putStringOverride(TypedArray a, int index) {
        if (a.hasValue(index)) {
            // Strings are stored already resolved through the ResourceResolver.
            this.overrideValues.put(index, getStringValue(a, index));
        }
    }

    private void putIntOverride(TypedArray a, int index) {
        if (a.hasValue(index)) {
            this.overrideValues.put(index, Integer.valueOf(a.getInt(index, 0)));
        }
    }

    private void putFlagsOverride(TypedArray a, int index) {
        if (a.hasValue(index)) {
            int flags = 0;
            // Flags already stored for this index are kept and ORed with the new value.
            Object override = this.overrideValues.get(index);
            if (override != null) {
                flags = ((Integer) override).intValue();
            }
            this.overrideValues.put(index, Integer.valueOf(flags | a.getInt(index, 0)));
        }
    }

    private void putStringArrayOverride(TypedArray a, int index) {
        if (a.hasValue(index)) {
            // Stored after resolving and splitting, so later lookups only copy it.
            this.overrideValues.put(index, getStringArrayValue(a, index));
        }
    }
}
