package com.duapps.search.internal.data;

import android.content.Context;

import com.duapps.search.internal.core.SearchSwipeManager;

/**
 * The user's float search switch, kept in the SDK's preferences.
 */
public class FloatSettingsStore {

    private static final String PREFS = "du_search";
    private static final String KEY_ENABLED = "float_search_enabled";

    public static boolean isFloatSearchEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false);
    }

    /**
     * Stores the switch and shows or hides the float entry to match.
     */
    public static void setFloatSearchEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply();
        SearchSwipeManager.getInstance(context).update();
    }

    /**
     * The switch is offered while it is on, or while the float entry could be shown at all (the
     * app may draw over other apps).
     */
    public static boolean isFloatSettingAvailable(Context context) {
        return isFloatSearchEnabled(context) || SearchSwipeManager.canDrawOverlays(context);
    }
}
