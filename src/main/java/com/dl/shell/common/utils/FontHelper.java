package com.dl.shell.common.utils;

import android.graphics.Typeface;

/**
 * The shell's type faces by style: 1 light, 2 medium, anything else regular.
 */
public class FontHelper {
    public static Typeface getTypeface(int style) {
        switch (style) {
            case 1:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case 2:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            default:
                return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }
}
