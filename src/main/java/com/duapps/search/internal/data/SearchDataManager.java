package com.duapps.search.internal.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search SDK's data: the hot words last fetched from the search server (in memory) and the
 * queries typed in the search bar (kept in the SDK's preferences, newest first).
 */
public class SearchDataManager {

    private static final String PREFS = "du_search";
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_HISTORY = 20;

    private static SearchDataManager instance;

    private final Context context;
    private List<HotWord> hotWords = Collections.emptyList();
    private String hotWordSource = "";

    /**
     * One hot word; url is empty when the word is searched on the current engine.
     */
    public static class HotWord {
        public final String word;
        public final String url;

        public HotWord(String word, String url) {
            this.word = word;
            this.url = url;
        }
    }

    private SearchDataManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SearchDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchDataManager(context);
        }
        return instance;
    }

    public synchronized void setHotWords(List<HotWord> words, String source) {
        hotWords = new ArrayList<>(words);
        hotWordSource = source == null ? "" : source;
    }

    public synchronized List<HotWord> getHotWords() {
        return new ArrayList<>(hotWords);
    }

    public synchronized String getHotWordSource() {
        return hotWordSource;
    }

    public synchronized void addHistory(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        List<String> history = getHistory();
        history.remove(query);
        history.add(0, query);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        prefs().edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
    }

    public synchronized List<String> getHistory() {
        List<String> history = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * Drops the hot words held in memory; the history stays.
     */
    public synchronized void release() {
        hotWords = Collections.emptyList();
        hotWordSource = "";
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
