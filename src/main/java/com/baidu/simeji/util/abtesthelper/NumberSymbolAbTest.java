/*
 * Puts new users on one of two plans by screen resolution and writes matching defaults for the
 * number row and the symbol hint settings. applyPolicy needs three things: a null or new user, the
 * PermissionUtil.isInProcess check, and an unset handled flag. It then runs both handlers and sets
 * the flag, so later calls skip the work. getPlan works out the plan once from the display metrics
 * and caches it in a static field, so both handlers see the same plan. Each setting is written
 * both to the default shared preferences and to the multi-process preference store.
 */
package com.baidu.simeji.util.abtesthelper;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.PermissionUtil;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;

public class NumberSymbolAbTest {

    /**
     * Each entry is {height, width} in pixels and must match the display metrics exactly; plan B
     * applies only to these four sizes.
     */
    private static final int[][] planResolutions = {
            {1920, 1080},
            {1184, 720},
            {2560, 1440},
            {1280, 720}
    };

    private static final String TAG = "NumberSymbolABPolicy";

    private static final String KEY_NUMBER_SYMBOL_HANDLED = "number_symbol_ab_test_handled";

    /**
     * -1 means not yet computed; after the first getPlan call it holds PLAN_A or PLAN_B for the
     * rest of the process.
     */
    private static int cachedPlan = -1;

    public static void applyPolicy(Context context){
        if((IMEManager.instance.getUser() == null ||IMEManager.instance.getUser().isNewUser()) && PermissionUtil.isInProcess(context, null) && !SimejiMultiProcessPreference.getBooleanPreference(context, KEY_NUMBER_SYMBOL_HANDLED, false)){
            handleNumberRowAbTest(context);
            handleSymbolHintAbTest(context);
            // The handled flag is saved only after both handlers have written their settings.
            SimejiMultiProcessPreference.saveBooleanPreference(context, KEY_NUMBER_SYMBOL_HANDLED, true);
        }
    }

    private static void handleNumberRowAbTest(Context context){
        int ret = getPlan();
        switch (ret) {
            case PLAN_A:
                LogUtils.debugTagged(TAG, "handleNumberRowABTest: PLAN_A");
                saveNumberRowSetting(context, false);
                break;

            case PLAN_B:
                LogUtils.debugTagged(TAG, "handleNumberRowABTest: PLAN_B");
                saveNumberRowSetting(context, true);
                break;
        }
    }

    private static void saveNumberRowSetting(Context context, boolean value){
        // The same value goes to two stores under different keys, number_row in the default
        // preferences and key_number_row_enabled in the multi-process store, so readers of either
        // one see it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("number_row", value).apply();
        SimejiMultiProcessPreference.saveBooleanPreference(context, "key_number_row_enabled", value);
    }

    private static void handleSymbolHintAbTest(Context context){
        int ret = getPlan();
        switch (ret) {
            case PLAN_A:
                LogUtils.debugTagged(TAG, "handleSymbolHintABTest: PLAN_A");
                saveSymbolHintSetting(context, false);
                break;

            case PLAN_B:
                LogUtils.debugTagged(TAG, "handleSymbolHintABTest: PLAN_B");
                saveSymbolHintSetting(context, true);
                break;
        }
    }

    private static void saveSymbolHintSetting(Context context, boolean value){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("symbol_hint", value).apply();
        SimejiMultiProcessPreference.saveBooleanPreference(context, "key_symbol_enabled", value);
    }

    // Plan B for the listed screen resolutions (height, width), plan A otherwise
    public static int getPlan(){
        if(cachedPlan == -1) {
            DisplayMetrics dm = IMEManager.app.getResources().getDisplayMetrics();
            int w_screen = dm.widthPixels;
            int h_screen = dm.heightPixels;
            LogUtils.debugTagged(TAG, "DisplayMetrics H*W: " + h_screen + "*" + w_screen);
            for (int[] values : planResolutions) {
                // Orientation matters. A 1920x1080 screen in portrait reports height 1920 and
                // width 1080 and hits plan B, while the same screen in landscape reports height
                // 1080 and width 1920 and falls through to plan A.
                if (values[0] == h_screen && values[1] == w_screen) {
                    LogUtils.debugTagged(TAG, "Hit Plan B Policy");
                    cachedPlan = PLAN_B;
                    return cachedPlan;
                }
            }
            cachedPlan = PLAN_A;
            return cachedPlan;
        }
        return cachedPlan;
    }

    private static final int PLAN_A = 1;
    private static final int PLAN_B = 2;
}
