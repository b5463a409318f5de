package com.daldato.lazyswipe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldato.lazyswipe.DialogController;

import java.util.List;

/**
 * The swipe panel's settings, kept in one preferences file that SilentAppConfig shares.
 */
public class Settings {
    static final String PREFS_NAME = "lazyswipe_settings";
    /** The swipe on/off flag; SilentAppConfig.setSwitchOn writes it. */
    public static final String KEY_SWIPE_ENABLED = "swipe_enabled";
    private static final String KEY_FLAGS = "flags";
    private static final String KEY_TRIGGER_MODE = "trigger_mode";
    private static final String KEY_TRIGGER_MODE_NEW_TAG = "trigger_mode_new_tag";
    private static final String KEY_FLOAT_HELPER_OPACITY = "float_helper_opacity";
    private static final String KEY_DISPLAY_MODE = "display_mode";
    private static final String KEY_LAYOUT_MODE = "layout_mode";
    private static final String KEY_ADVANCED = "advanced_enabled";
    private static final String KEY_GUIDE_ALLOWED = "guide_allowed";
    private static final String KEY_GUIDE_PENDING = "guide_pending";
    private static final String KEY_FAVORITE_APPS = "favorite_apps";

    private static Settings instance;

    private Settings() {
    }

    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    static SharedPreferences prefs() {
        return DialogController.getInstance().getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isSwipeEnabled() {
        return prefs().getBoolean(KEY_SWIPE_ENABLED, false);
    }

    public int getFlags() {
        return prefs().getInt(KEY_FLAGS, 0);
    }

    public void setFlags(int flags) {
        prefs().edit().putInt(KEY_FLAGS, flags).apply();
    }

    /**
     * 0 trigger from the bottom only, 1 float helper only, 2 both.
     */
    public int getTriggerMode() {
        return prefs().getInt(KEY_TRIGGER_MODE, 0);
    }

    public void setTriggerMode(int mode) {
        prefs().edit().putInt(KEY_TRIGGER_MODE, mode).apply();
    }

    public boolean shouldShowTriggerModeNewTag() {
        return prefs().getBoolean(KEY_TRIGGER_MODE_NEW_TAG, true);
    }

    public void setShowTriggerModeNewTag(boolean show) {
        prefs().edit().putBoolean(KEY_TRIGGER_MODE_NEW_TAG, show).apply();
    }

    public int getFloatHelperOpacity() {
        return prefs().getInt(KEY_FLOAT_HELPER_OPACITY, 255);
    }

    public void setFloatHelperOpacity(int opacity) {
        prefs().edit().putInt(KEY_FLOAT_HELPER_OPACITY, opacity).apply();
    }

    /**
     * When the triggers hide: 0 never, 1 and 2 in a full-screen app.
     */
    public int getDisplayMode() {
        return prefs().getInt(KEY_DISPLAY_MODE, 0);
    }

    public void setDisplayMode(int mode) {
        prefs().edit().putInt(KEY_DISPLAY_MODE, mode).apply();
    }

    public int getLayoutMode() {
        return prefs().getInt(KEY_LAYOUT_MODE, 0);
    }

    public boolean isAdvancedEnabled() {
        return prefs().getBoolean(KEY_ADVANCED, false);
    }

    public boolean isGuideAllowed() {
        return prefs().getBoolean(KEY_GUIDE_ALLOWED, true);
    }

    public boolean isGuidePending() {
        return prefs().getBoolean(KEY_GUIDE_PENDING, true);
    }

    public void setGuidePending(boolean pending) {
        prefs().edit().putBoolean(KEY_GUIDE_PENDING, pending).apply();
    }

    public List<String> getFavoriteApps() {
        return AppListUtils.split(prefs().getString(KEY_FAVORITE_APPS, ""));
    }

    public void setFavoriteApps(List<String> apps) {
        prefs().edit().putString(KEY_FAVORITE_APPS, AppListUtils.join(apps)).apply();
    }
}
