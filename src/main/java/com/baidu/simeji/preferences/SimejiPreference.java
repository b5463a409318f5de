package com.baidu.simeji.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of one process's own, plus the version this install ran last (read by IMEManager to
 * run the upgrade steps).
 */
public class SimejiPreference {
    private static final String FILE_NAME = "simeji_preference";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveStringPreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPreference(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void saveIntPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void saveLongPreference(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * 0 on a first install.
     */
    public static int getPrevVersionCode(Context context) {
        return getPreferences(context).getInt(PreferencesConstants.KEY_PREV_VERSION_CODE_HELP, 0);
    }

    public static void savePrevVersionCode(Context context, int versionCode) {
        getPreferences(context).edit().putInt(PreferencesConstants.KEY_PREV_VERSION_CODE_HELP, versionCode).apply();
    }

    public static void savePrevVersionName(Context context, String versionName) {
        getPreferences(context).edit().putString(PreferencesConstants.KEY_PREV_VERSION_NAME, versionName).apply();
    }
}
