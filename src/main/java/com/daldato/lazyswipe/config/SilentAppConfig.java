package com.daldato.lazyswipe.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.utils.AppListUtils;
import com.daldato.lazyswipe.utils.Settings;

import java.util.List;

/**
 * The swipe switch and the silent apps (apps where the swipe panel stays away), in the settings'
 * preferences file.
 */
public class SilentAppConfig {
    private static final String KEY_SILENT_APPS = "silent_apps";
    private static SilentAppConfig instance;

    public static synchronized SilentAppConfig getInstance() {
        if (instance == null) {
            instance = new SilentAppConfig();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return DialogController.getInstance().getContext()
                .getSharedPreferences("lazyswipe_settings", Context.MODE_PRIVATE);
    }

    /**
     * Stores the flag Settings.isSwipeEnabled and DialogController.isSwipeEnabled read.
     */
    public void setSwitchOn(boolean on) {
        prefs().edit().putBoolean(Settings.KEY_SWIPE_ENABLED, on).apply();
    }

    public List<String> getSilentApps() {
        return AppListUtils.split(prefs().getString(KEY_SILENT_APPS, ""));
    }

    public void setSilentApps(List<String> apps) {
        prefs().edit().putString(KEY_SILENT_APPS, AppListUtils.join(apps)).apply();
    }
}
