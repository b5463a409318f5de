package com.belbelix.androidsdk;

import java.util.HashMap;

/**
 * Click counters keyed by ad id, and the last redirection reached from each click url.
 */
class ClickManager {

    final MapCounter handleClickCount = new MapCounter();
    final MapCounter loadClickCount = new MapCounter();
    final HashMap<String, String> lastRedirections = new HashMap<String, String>();

    MapCounter getHandleClickCount() {
        return handleClickCount;
    }

    MapCounter getLoadClickCount() {
        return loadClickCount;
    }

    /**
     * The last url a click on url was redirected to, or url itself when none is known.
     */
    synchronized String getKnownRedirection(String url) {
        String redirection = lastRedirections.get(url);
        return redirection != null ? redirection : url;
    }

    synchronized void setLastRedirection(String initialUrl, String url) {
        if (initialUrl != null && url != null) {
            lastRedirections.put(initialUrl, url);
        }
    }
}
