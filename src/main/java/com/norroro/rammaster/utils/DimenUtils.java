package com.norroro.rammaster.utils;

import android.content.Context;

/**
 * Unit conversions.
 */
public class DimenUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
