package com.duapps.utils;

import android.graphics.Typeface;

/**
 * Typefaces of the scene pages: 1 medium, 2 light, anything else regular.
 */
public class FontUtils {
    public static Typeface getTypeface(int type) {
        switch (type) {
        case 1:
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        case 2:
            return Typeface.create("sans-serif-light", Typeface.NORMAL);
        default:
            return Typeface.DEFAULT;
        }
    }
}
