package com.duapps.search.internal.utils;

import android.content.Context;
import android.net.Uri;

import com.duapps.search.internal.core.SearchSwipeManager;
import com.duapps.search.internal.session.SearchSessionManager;

/**
 * Search URLs and the float entry's place on screen.
 */
public class ScreenUtils {

    static final String SEARCH_URL = "https://search.example/search";

    /**
     * Base URL of a search on the engine; callers append the URL-encoded query.
     */
    public static String getSearchUrl(Context context, String engine) {
        return SEARCH_URL + "?engine=" + Uri.encode(engine) + "&q=";
    }

    /**
     * Adds the session id so the server groups the pages of one search session; a URL that
     * already carries one is returned unchanged.
     */
    public static String decorateUrl(Context context, String url) {
        if (url == null || url.contains("sid=")) {
            return url;
        }
        String sid = SearchSessionManager.getInstance(context).getSessionId();
        return url + (url.contains("?") ? "&" : "?") + "sid=" + sid;
    }

    /**
     * A new app's windows come above the float entry, so the entry's window is taken down; the
     * caller's SearchSwipeManager.update() adds it again on top.
     */
    public static void onPackageAdded(Context context) {
        SearchSwipeManager.getInstance(context).hideEntry();
    }
}
