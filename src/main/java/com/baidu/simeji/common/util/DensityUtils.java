package com.baidu.simeji.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.baidu.simeji.IMEManager;

/**
 * Sizes of the screen and dp conversions. The screen figures follow the current orientation.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics getMetrics() {
        return IMEManager.app.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * A tablet: the shorter side of the screen is at least 600dp.
     */
    public static boolean isPad() {
        DisplayMetrics metrics = getMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density >= 600;
    }

    /**
     * The diagonal of the screen in inches.
     */
    public static double getPhysicalSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /**
     * The convenient panel's bottom bar is sized in dp for the standard density buckets; on any
     * other density it is resized to the keyboard's own bar height.
     */
    public static boolean shouldResizeBottomBar() {
        switch (getMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_HIGH:
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                return false;
            default:
                return true;
        }
    }
}
