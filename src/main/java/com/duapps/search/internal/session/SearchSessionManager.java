package com.duapps.search.internal.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One search session: the engine searches go to and an id that ScreenUtils.decorateUrl adds to
 * every result URL, so the search server can tell the pages of one session apart.
 */
public class SearchSessionManager {

    static final String PREFS = "du_search";
    private static final String DEFAULT_ENGINE = "yahoo";

    private static SearchSessionManager instance;

    private final Context context;
    private String sessionId;

    private SearchSessionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SearchSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchSessionManager(context);
        }
        return instance;
    }

    /**
     * The engine name kept in the SDK's preferences ("search_engine"), "yahoo" by default.
     */
    public String getSearchEngine() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString("search_engine", DEFAULT_ENGINE);
    }

    /**
     * Starts a session on first use after the last endSession.
     */
    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString().replace("-", "");
        }
        return sessionId;
    }

    public synchronized void endSession() {
        sessionId = null;
    }
}
