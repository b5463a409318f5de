package com.norroro.rammaster;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daldato.c.c.RemoteConfig;

/**
 * The booster's stored settings and times, in the "ram_master_config" preferences.
 */
public class AppConfig {
    private static SharedPreferences prefs() {
        return RamMasterApp.getInstance().getSharedPreferences("ram_master_config", Context.MODE_PRIVATE);
    }

    /**
     * The time of the first launch; the first call stores the current time.
     */
    public static long getFirstLaunchTime() {
        long time = prefs().getLong("first_launch_time", 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            prefs().edit().putLong("first_launch_time", time).apply();
        }
        return time;
    }

    public static long getLastCoolTime() {
        return prefs().getLong("last_cool_time", 0L);
    }

    public static void setLastCoolTime(long time) {
        prefs().edit().putLong("last_cool_time", time).apply();
    }

    /**
     * 0: trash scans run every getScanIntervalHours hours; any other mode every 8 hours.
     */
    public static int getScanIntervalMode() {
        return prefs().getInt("scan_interval_mode", 0);
    }

    public static long getScanIntervalHours() {
        return prefs().getLong("scan_interval_hours", 8L);
    }

    public static boolean isAdEnabled() {
        return prefs().getBoolean("ad_enabled", false);
    }

    /**
     * Stores whether the outside ads are on, as the remote config's "ad_enabled" says; blocks on
     * the config server, so not on the main thread. Without the value the stored one stays.
     */
    static void loadAdEnabled() {
        String value = RemoteConfig.getString("ad_enabled");
        if (!TextUtils.isEmpty(value)) {
            prefs().edit().putBoolean("ad_enabled", Boolean.parseBoolean(value)).apply();
        }
    }

    public static boolean isImeGuideClicked() {
        return prefs().getBoolean("ime_guide_clicked", false);
    }

    public static void setImeGuideClicked() {
        prefs().edit().putBoolean("ime_guide_clicked", true).apply();
    }

    public static boolean isImeGuideSuppressed() {
        return prefs().getBoolean("ime_guide_suppressed", false);
    }

    public static boolean isImeGuideEnabled() {
        return prefs().getBoolean("ime_guide_enabled", true);
    }
}
