package com.baidu.simeji.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Settings shared by the app's processes (keyboard, settings screens, services). The file is
 * opened in multi-process mode, so each read sees what another process wrote.
 */
public class SimejiMultiProcessPreference {
    private static final String FILE_NAME = "simeji_multi_process";

    @SuppressWarnings("deprecation")
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static String getStringPreference(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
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

    public static long getLongPreference(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void saveLongPreference(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * The id of this install (GUID), made on first use and kept from then on.
     */
    public static synchronized String getUserId(Context context) {
        String userId = getStringPreference(context, PreferencesConstants.KEY_SIMEJI_USER_ID, null);
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "");
            getPreferences(context).edit().putString(PreferencesConstants.KEY_SIMEJI_USER_ID, userId).commit();
        }
        return userId;
    }
}
