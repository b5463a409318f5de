/*
 * Reports whether the system exempts this app's package from battery optimizations.
 */
package com.baidu.simeji.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public class BatteryOptimizationUtils {
    /**
     * 是否在电池优化例外
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        // Before Android M the check does not exist, so the answer is always false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return isIgnoring;
    }
}
