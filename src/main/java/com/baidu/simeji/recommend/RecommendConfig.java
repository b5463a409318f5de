/*
 * Wraps one private SharedPreferences file with typed static getters and setters, and turns a
 * cloud JSON string into stored recommendation settings. saveRemoteConfig reads every field with a
 * fallback default, converts hour counts to milliseconds, and writes them under keys that the
 * CheckItem subclasses later read through getLong, getInt and getBoolean. Because of that, each
 * key must be written and read with the same type. initInstallTime supplies the install timestamp
 * that the protection-period check compares against, and every method takes a Context only to
 * reach the same preferences file.
 */
package com.baidu.simeji.recommend;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.simeji.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置数据源
 */
public class RecommendConfig {
    /**
     * Boxed fallbacks for the two cloud switches; optBoolean unboxes them, so both default to off
     * when the JSON omits the key.
     */
    public static final Boolean DEFAULT_FV_SWITCH = false;
    public static final Boolean DEFAULT_NF_SWITCH = false;

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        // commit() writes synchronously and blocks the caller until the file is saved; every put
        // in this class does the same, so saveRemoteConfig performs one disk write per field.
        prefs.edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * Records the first-run time once: later calls find the key and leave it alone, so the
     * protection period in CheckItem is measured from the earliest call. If this is never called,
     * CheckItem falls back to the current time, which makes now - installTime zero and keeps a
     * protection check with a positive limit failing.
     */
    public static void initInstallTime(Context context) {
        SharedPreferences prefs = getPrefs(context);

        if (!prefs.contains(RecommendConstants.PREFS_KEYBOARD_INSTALL_TIME)) {
            //未设置的时候重置
            putLong(context, RecommendConstants.PREFS_KEYBOARD_INSTALL_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Parses the cloud payload and persists it. data must be non-null because isEmpty is called on
     * it, and an empty string writes nothing. Absent or wrongly typed fields take the DEFAULT_
     * constants instead of failing.
     */
    public static void saveRemoteConfig(Context context, String data) {
        LogUtils.debug("RecommendConfig--接收到sdk内部推荐数据通道数据：" + data);
        String fvString = "";
        String nfString = "";
        boolean fvSwitch;
        boolean nfSwitch;
        int showLimitPerDay;
        int showLimitTotal;
        int newfv_showlimit_random_perday;
        long fvInterval;
        long nfInterval;
        long nf_survive_time;

        boolean self_switch;
        boolean back_switch;
        long self_protime;
        long self_interval;
        long back_interval;
        int self_limit_perday;
        int back_limit_perday;
        int self_limit_total;
        int back_limit_total;

        if (!data.isEmpty()) {
            try {
                // Only this constructor can throw here, because the opt readers never do; so
                // either a malformed payload writes nothing, or every field below is written.
                JSONObject jsonObject = new JSONObject(data);
                fvString = jsonObject.optString(RecommendConstants.REMOTE_FV_EMOJI, "");
                nfString = jsonObject.optString(RecommendConstants.REMOTE_FV_FUNCTION, "");
                fvSwitch = jsonObject.optBoolean(RecommendConstants.REMOTE_FV_SWITCH, DEFAULT_FV_SWITCH);
                nfSwitch = jsonObject.optBoolean(RecommendConstants.REMOTE_NF_SWITCH, DEFAULT_NF_SWITCH);
                showLimitPerDay = jsonObject.optInt(RecommendConstants.REMOTE_FV_SHOWLIMIT, RecommendConstants.DEFAULT_FV_SHOWLIMIT_PERDAY);
                showLimitTotal = jsonObject.optInt(RecommendConstants.REMOTE_NF_SHOWLIMIT_TOTAL, RecommendConstants.DEFAULT_NF_SHOWLIMIT_TOTAL);
                newfv_showlimit_random_perday = jsonObject.optInt(RecommendConstants.REMOTE_NF_SHOWLIMIT_PERDAY, RecommendConstants.DEFAULT_NF_SHOWLIMIT_PERDAY);
                // Hours from the cloud become milliseconds. The int is promoted to long before
                // multiplying, so large hour counts do not overflow. Example: an absent fv_inteval
                // gives 24 * 3,600,000 = 86,400,000 ms.
                fvInterval = jsonObject.optInt(RecommendConstants.REMOTE_FV_INTERVAL, RecommendConstants.DEFAULT_FV_INTERVAL) * RecommendConstants.ONE_HOUR_MILLISECONDS;
                nfInterval = jsonObject.optInt(RecommendConstants.REMOTE_NF_INTERVAL, RecommendConstants.DEFAULT_NF_INTERVAL) * RecommendConstants.ONE_HOUR_MILLISECONDS;
                nf_survive_time = jsonObject.optInt(RecommendConstants.REMOTE_NF_PROTIME, RecommendConstants.DEFAULT_NF_PROTIME) * RecommendConstants.ONE_HOUR_MILLISECONDS;

                // Per-type keys come from getPrefixedKey, for example dl_self_switch, which is the
                // same string SelfCheckItem builds for its switchKey; this is how these values
                // reach the checks.
                self_switch = jsonObject.optBoolean(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.SWITCH_SUFFIX), RecommendConstants.DEFAULT_SELF_SWITCH);
                back_switch = jsonObject.optBoolean(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.SWITCH_SUFFIX), RecommendConstants.DEFAULT_BACK_SWITCH);

                // Only the self type gets a protection time, matching that only SelfCheckItem runs
                // the PROTIME check.
                self_protime = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.PROTIME_SUFFIX), RecommendConstants.DEFAULT_SELF_PROTIME) * RecommendConstants.ONE_HOUR_MILLISECONDS;
                self_interval = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.INTERVAL_SUFFIX), RecommendConstants.DEFAULT_SELF_INTERVAL) * RecommendConstants.ONE_HOUR_MILLISECONDS;
                back_interval = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.INTERVAL_SUFFIX), RecommendConstants.DEFAULT_BACK_INTERVAL) * RecommendConstants.ONE_HOUR_MILLISECONDS;

                self_limit_perday = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.LIMIT_PERDAY), RecommendConstants.DEFAULT_SELF_LIMITPERDAY);
                back_limit_perday = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.LIMIT_PERDAY), RecommendConstants.DEFAULT_BACK_LIMITPERDAY);

                self_limit_total = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.LIMIT_TOTAL), RecommendConstants.DEFAULT_SELF_LIMITTOTAL);
                back_limit_total = jsonObject.optInt(getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.LIMIT_TOTAL), RecommendConstants.DEFAULT_BACK_LIMITTOTAL);

                // For the unprefixed fields the stored keys equal the cloud keys, since each
                // PREFS_ constant has the same literal as its REMOTE_ counterpart.
                putInt(context, RecommendConstants.PREFS_FV_SHOWLIMIT, showLimitPerDay);
                putInt(context, RecommendConstants.PREFS_NF_CURRENT_LIMIT_PERDAY, newfv_showlimit_random_perday);
                putInt(context, RecommendConstants.PREFS_NF_SHOWLIMIT_TOTAL, showLimitTotal);
                putBoolean(context, RecommendConstants.PREFS_FV_SWITCH, fvSwitch);
                putBoolean(context, RecommendConstants.PREFS_NF_SWITCH, nfSwitch);
                putString(context, RecommendConstants.PREFS_FVSTRING, fvString);
                putString(context, RecommendConstants.PREFS_NFSTRING, nfString);
                putLong(context, RecommendConstants.PREFS_FV_INTERVAL, fvInterval);
                putLong(context, RecommendConstants.PREFS_NF_INTERVAL, nfInterval);
                putLong(context, RecommendConstants.PREFS_NF_SURVIVE_TIME, nf_survive_time);

                putBoolean(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.SWITCH_SUFFIX), self_switch);
                putBoolean(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.SWITCH_SUFFIX), back_switch);

                putLong(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.PROTIME_SUFFIX), self_protime);
                putLong(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.INTERVAL_SUFFIX), self_interval);
                putLong(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.INTERVAL_SUFFIX), back_interval);

                putInt(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.LIMIT_PERDAY), self_limit_perday);
                putInt(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.LIMIT_PERDAY), back_limit_perday);

                putInt(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_SELF, RecommendConstants.LIMIT_TOTAL), self_limit_total);
                putInt(context, getPrefixedKey(RecommendConstants.RECOMMEND_TYPE_BACKLINE, RecommendConstants.LIMIT_TOTAL), back_limit_total);

            } catch (JSONException e) {
                // A parse failure is only printed; settings stored earlier stay as they were.
                e.printStackTrace();
            }

        }

    }

    private static SharedPreferences getPrefs(Context context) {
        // Every accessor goes through this one file name in private mode, so all keys written here
        // and read in CheckItem share one namespace.
        return context.getSharedPreferences(RecommendConstants.SP_PRIVATE_RECOMMEND, Context.MODE_PRIVATE);
    }

    // 构建带有前缀的key
    private static String getPrefixedKey(int type, String key) {
        // Any type other than RECOMMEND_TYPE_SELF gets the backline prefix, not only
        // RECOMMEND_TYPE_BACKLINE; e.g. type 1 with limit_total gives dl_back_limit_total.
        String prefix = type == RecommendConstants.RECOMMEND_TYPE_SELF ? RecommendConstants.PREFIX_SELF : RecommendConstants.PREFIX_BACKLINE;
        return prefix + key;
    }
}
