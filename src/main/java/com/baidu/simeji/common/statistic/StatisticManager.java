/*
 * Holds the global statistics config and small values persisted in the "DasPreferences" shared
 * preferences: last upload time, install referrer, last uu extra, and AppsFlyer referrer and
 * campaign. init must run before StatisticService handles intents, since checkConfig throws while
 * CONFIG is null. Getters fall back to fixed defaults when nothing has been saved.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.support.annotation.NonNull;

public class StatisticManager {

    private static final String SP_NAME = "DasPreferences";
    private static final String KEY_LAST_UPLOAD_TIME = "last_upload_time";
    private static final String KEY_REFERRER = "Referrer";
    private static final String KEY_UU_EXTRA = "uu_extra";
    private static final String KEY_APPSFLYER_REFERRER = "Appsflyer_Referrer";
    private static final String KEY_APPSFLYER_CAMPAIGN = "Appsflyer_Campaign";

    private static final String DEFAULT_REFERRER = "unknown";
    private static final String DEFAULT_CAMPAIGN = "";

    /**
     * Set once by init, after which every later init call does nothing.
     */
    private static boolean INITIALIZED = false;

    public static StatisticConfig CONFIG;

    /**
     * Only the first config is kept; later calls return without replacing it, even with a
     * different config. The second check inside the lock stops two concurrent first callers from
     * both setting CONFIG.
     */
    public static void init(final StatisticConfig config) {
        if (INITIALIZED)
            return;
        synchronized (StatisticManager.class) {
            if (INITIALIZED)
                return;
            INITIALIZED = true;
            CONFIG = config;
        }
    }

    /**
     * Throws a RuntimeException with no message when init has not set a config.
     */
    public static void checkConfig() {
        if (CONFIG == null)
            throw new RuntimeException();
    }

    public static long getLastUploadTime(@NonNull Context context) {
        // 0 means no upload has been saved, which makes trySend's elapsed-time check treat the
        // next call as due.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(KEY_LAST_UPLOAD_TIME, 0L);
    }

    public static void saveLastUploadTime(@NonNull Context context, long time) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so
        // getLastUploadTime sees the new time immediately.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_UPLOAD_TIME, time).apply();
    }

    public static String getReferrer(@NonNull Context context) {
        // Returns "unknown" until a referrer is saved, the same value the install-referrer handler
        // stores for an empty referrer.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_REFERRER, DEFAULT_REFERRER);
    }

    public static void saveReferrer(@NonNull Context context, String referrer) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_REFERRER, referrer).apply();
    }

    public static String getLastUuExtra(@NonNull Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_UU_EXTRA, "");
    }

    public static void saveLastUuExtra(@NonNull Context context, String extra) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_UU_EXTRA, extra).apply();
    }

    public static void saveAppsflyerReferrer(@NonNull Context context, String referrer) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_APPSFLYER_REFERRER, referrer).apply();
    }

    public static String getAppsflyerReferrer(@NonNull Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_APPSFLYER_REFERRER, DEFAULT_REFERRER);
    }

    public static void saveAppsflyerCampaign(@NonNull Context context, String campaign) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_APPSFLYER_CAMPAIGN, campaign).apply();
    }

    public static String getAppsflyerCampaign(@NonNull Context context) {
        // The campaign defaults to an empty string, unlike the referrer's "unknown".
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_APPSFLYER_CAMPAIGN, DEFAULT_CAMPAIGN);
    }
}
