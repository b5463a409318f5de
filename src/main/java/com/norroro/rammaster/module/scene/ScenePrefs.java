/*
 * Wraps the private "m_scene" SharedPreferences file that holds the scene code's persisted state.
 * It stores per-type show times, config strings and fail counts, plus the last memory scan time,
 * current shown type, click times and screen state. Per-type keys join a fixed prefix with the
 * SceneType's key. Setters use apply, so reads in this process see a value at once while the disk
 * write happens asynchronously.
 */
package com.norroro.rammaster.module.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroro.rammaster.RamMasterApp;

public class ScenePrefs {
    private static SharedPreferences prefs = null;

    /**
     * Loads the file once and caches it, so later calls ignore the context they are given.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("m_scene", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void setLastShowTime(SceneType type, long time) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "last_scene_show_" + type.key;
        getPrefs(app).edit().putLong(key, time).apply();
    }

    public static long getLastShowTime(SceneType type) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "last_scene_show_" + type.key;
        // Returns 0 when the type has never been shown.
        return getPrefs(app).getLong(key, 0L);
    }

    public static void setSingleSceneConfig(SceneType type, String config) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "single_scene_config_" + type.key;
        getPrefs(app).edit().putString(key, config).apply();
    }

    public static String getSingleSceneConfig(SceneType type) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "single_scene_config_" + type.key;
        // Returns an empty string when no config has been stored.
        return getPrefs(app).getString(key, "");
    }

    public static void setCurShowType(SceneType type) {
        RamMasterApp app = RamMasterApp.getInstance();
        // A null type stores an empty string; SceneReceiver uses this to clear the current type.
        String value = type == null ? "" : type.key;
        getPrefs(app).edit().putString("cur_show_type", value).apply();
    }

    public static long getLastMemScanTime() {
        SharedPreferences prefs = getPrefs(RamMasterApp.getInstance());
        // Returns 0 when no scan has been recorded, which lets ResidentAlertReceiver's time check
        // pass.
        return prefs.getLong("singleapp_mempercent_scan_lastesttime", 0L);
    }

    public static void setLastMemScanTime(long time) {
        RamMasterApp app = RamMasterApp.getInstance();
        getPrefs(app).edit().putLong("singleapp_mempercent_scan_lastesttime", time).apply();
    }

    public static void setSceneFailCount(SceneType type, int count) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "scene_fail_" + type.key;
        getPrefs(app).edit().putInt(key, count).apply();
    }

    public static int getSceneFailCount(SceneType type) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "scene_fail_" + type.key;
        // Returns 0 when no failures have been stored for the type.
        return getPrefs(app).getInt(key, 0);
    }

    public static void setLatestClickTime(String tag, long time) {
        RamMasterApp app = RamMasterApp.getInstance();
        String key = "prefs_scene_latest_clicktime_" + tag;
        getPrefs(app).edit().putLong(key, time).apply();
    }

    public static boolean isScreenOn(Context context) {
        // Defaults to true, so before any screen broadcast arrives, the screen counts as on.
        return getPrefs(context).getBoolean("prefs_scene_screen_state", true);
    }

    public static void setScreenOn(Context context, boolean isOn) {
        getPrefs(context).edit().putBoolean("prefs_scene_screen_state", isOn).apply();
    }
}
