// Stand-in for the DU ad SDK's statistics, not the real SDK: reports go to the ad stand-in server.
package com.duapps.ad.stats;

import android.content.Context;

import okhttp3.HttpUrl;

import stubs.ads.AdLinks;

public class ToolStatsHelper {
    static final String SERVER = "https://ads.example/du/stats";

    /**
     * Counts a tap on a buzz (news) link of the given source.
     */
    public static void reportBZClick(Context context, int sourceTag) {
        AdLinks.ping(HttpUrl.get(SERVER).newBuilder()
                .addQueryParameter("event", "bz_click")
                .addQueryParameter("source", String.valueOf(sourceTag))
                .addQueryParameter("pkg", context.getPackageName())
                .build().toString());
    }
}
