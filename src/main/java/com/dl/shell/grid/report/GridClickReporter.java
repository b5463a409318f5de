package com.dl.shell.grid.report;

import android.content.Context;

/**
 * Counts where a grid click went (store, browser, or nowhere for want of a URL), by entry and app.
 */
public class GridClickReporter {
    public static void reportMarketOpen(Context context, String pkg, int sid, long adId, String trackId,
                                        String entryKey, boolean isLocal) {
        GridReporter.count(context, "market/" + entryKey + "/" + pkg);
    }

    public static void reportBrowserOpen(Context context, String pkg, int sid, long adId, String trackId,
                                         String entryKey, boolean isLocal) {
        GridReporter.count(context, "browser/" + entryKey + "/" + pkg);
    }

    public static void reportEmptyUrl(Context context, String pkg, int sid, long adId, String trackId,
                                      String entryKey, boolean isLocal) {
        GridReporter.count(context, "empty_url/" + entryKey + "/" + pkg);
    }
}
