package com.android.inputmethod.latin.utils;

import android.graphics.Paint;

/**
 * Text measuring for labels drawn on keys.
 */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /**
     * Width of the text drawn with the paint; 0 for empty text.
     */
    public static float getStringWidth(String text, Paint paint) {
        if (text == null || text.isEmpty()) {
            return 0f;
        }
        return paint.measureText(text);
    }
}
