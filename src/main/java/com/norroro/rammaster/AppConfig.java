package com.norroro.rammaster;

import android.content.Context;
import android.content.SharedPreferences;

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
