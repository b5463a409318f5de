package com.daldato.outerads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The outer ads' server-side switches (priorities, switches, protection hours after install, daily
 * show limits, the grid post interval in hours), kept in preferences with these defaults until the
 * server sends others.
 */
public class CloudConfig {
    private static final String PREFS = "outerads_cloud";
    private static CloudConfig instance;

    private final SharedPreferences prefs;

    public static synchronized CloudConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CloudConfig(context.getApplicationContext());
        }
        return instance;
    }

    private CloudConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getAdPriority() {
        return prefs.getInt("ad_priority", 1);
    }

    public int getGridPriority() {
        return prefs.getInt("grid_priority", 1);
    }

    public boolean isGridSwitchOn(boolean organic) {
        return prefs.getBoolean(organic ? "grid_switch_organic" : "grid_switch_paid", true);
    }

    public int getGridProtectTime(boolean organic) {
        return prefs.getInt(organic ? "grid_protect_organic" : "grid_protect_paid", 24);
    }

    public int getGridShowLimit() {
        return prefs.getInt("grid_show_limit", 3);
    }

    public int getGridPostInterval() {
        return prefs.getInt("grid_post_interval", 2);
    }

    /**
     * Whether grid cards show the ad logo.
     */
    public boolean getGridDisplayConfig() {
        return prefs.getBoolean("grid_show_logo", true);
    }

    public static boolean isSplashAdSwitchOn(Context context) {
        return getInstance(context).prefs.getBoolean("splash_ad_switch", true);
    }

    public static int getSplashAdProtectTime(Context context) {
        return getInstance(context).prefs.getInt("splash_ad_protect", 24);
    }

    public static int getSplashAdShowLimit(Context context) {
        return getInstance(context).prefs.getInt("splash_ad_show_limit", 3);
    }
}
