package com.duapps.search.internal.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.duapps.ad.base.LogHelper;

/**
 * Counts the search SDK's events (page shows, hot word clicks, per source tag) in its own
 * preferences file.
 */
public class SearchStatsTracker {

    private static final String PREFS = "du_search_stats";

    private static SearchStatsTracker instance;

    private final Context context;

    private SearchStatsTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SearchStatsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new SearchStatsTracker(context);
        }
        return instance;
    }

    /**
     * Where a search was opened from (the keyboard, the swipe panel, ...).
     */
    public void reportSourceTag(String sourceTag) {
        increase("source_" + sourceTag);
    }

    public void reportSearchPageShow() {
        increase("page_show");
    }

    public void reportHotWordClick() {
        increase("hotword_click");
    }

    public int getCount(String event) {
        return prefs().getInt(event, 0);
    }

    private synchronized void increase(String event) {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(event, prefs.getInt(event, 0) + 1).apply();
        LogHelper.d("SearchStatsTracker", event);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
