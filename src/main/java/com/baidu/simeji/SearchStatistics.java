package com.baidu.simeji;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The keyboard search's switches, which the host sends through the data pipe, and its usage
 * events.
 * <p>
 * The "search" section holds the search switches (e.g. "search_switch", "search_edittext_switch")
 * and the "statistics" section which usage may be recorded (e.g. "statistics_search"); both are
 * JSON objects of boolean switches, stored in the default preferences where the search code
 * reads them.
 */
public class SearchStatistics {
    private static final String TAG = "SearchStatistics";
    private static final String CATEGORY = "search";

    public static void saveStatisticsConfig(Context context, String json) {
        saveSwitches(context, json);
    }

    public static void saveSearchConfig(Context context, String json) {
        saveSwitches(context, json);
    }

    /**
     * Entries that are not booleans are left out; an empty or unreadable section changes nothing.
     */
    private static void saveSwitches(Context context, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                if (value instanceof Boolean) {
                    PreferenceHelper.saveBooleanPreference(context, key, (Boolean) value);
                }
            }
        } catch (JSONException e) {
            LogUtils.debugTagged(TAG, "bad config: " + json);
        }
    }

    /**
     * A query sent from the editor of the given app; recorded only while the host allows it with
     * the switch named statisticsKey.
     */
    public static void recordSearch(Context context, String query, String packageName, String statisticsKey) {
        if (PreferenceHelper.getBooleanPreference(context, statisticsKey, false)) {
            AnalyticsManager.sendEvent(CATEGORY, "query", packageName + ":" + query, 0);
        }
    }

    public static void recordSearchResult(String result, int type) {
        AnalyticsManager.sendEvent(CATEGORY, "result_" + result, null, type);
    }

    public static void recordSearchLaunch(boolean browserMode, int from) {
        AnalyticsManager.sendEvent(CATEGORY, "launch", mode(browserMode), from);
    }

    public static void logSearchBox(String action, int value) {
        AnalyticsManager.sendEvent(CATEGORY, "box_" + action, null, value);
    }

    public static void logPopupAction(boolean browserMode, int action) {
        AnalyticsManager.sendEvent(CATEGORY, "popup", mode(browserMode), action);
    }

    public static void logBrowserMode(boolean browserMode) {
        AnalyticsManager.sendEvent(CATEGORY, "mode", mode(browserMode), 0);
    }

    public static void logHotwordsShown(boolean browserMode, String source) {
        AnalyticsManager.sendEvent(CATEGORY, "hotwords_show", mode(browserMode) + ":" + source, 0);
    }

    public static void logHotwordClick(boolean browserMode, String source, String item) {
        AnalyticsManager.sendEvent(CATEGORY, "hotword_click_" + item, mode(browserMode) + ":" + source, 0);
    }

    private static String mode(boolean browserMode) {
        return browserMode ? "browser" : "app";
    }
}
