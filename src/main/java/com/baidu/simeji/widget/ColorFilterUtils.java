package com.baidu.simeji.widget;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Filters that recolor an icon with a theme color.
 */
public class ColorFilterUtils {
    /**
     * Paints every visible pixel in the color, keeping the icon's shape (its alpha).
     */
    public static ColorFilter createColorFilter(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
