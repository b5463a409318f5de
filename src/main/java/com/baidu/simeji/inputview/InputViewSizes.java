package com.baidu.simeji.inputview;

import android.content.Context;

/**
 * The input view's sizes for laying out panels: the same figures as KeyboardHeightHelper.
 */
public final class InputViewSizes {
    private InputViewSizes() {
    }

    public static int getWidth(Context context) {
        return KeyboardHeightHelper.getScreenWidth(context);
    }

    /**
     * Candidate bar plus keyboard.
     */
    public static int getHeight(Context context) {
        return KeyboardHeightHelper.getTotalHeight(context);
    }

    /**
     * The candidate bar.
     */
    public static int getBarHeight(Context context) {
        return KeyboardHeightHelper.getBottomHeight(context);
    }
}
