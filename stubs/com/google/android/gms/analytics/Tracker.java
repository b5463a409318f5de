// Stand-in for Google Analytics' Tracker, not the real SDK.
package com.google.android.gms.analytics;

import com.baidu.simeji.common.network.NetworkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends hits for one tracking id: each hit is posted form-encoded, with the protocol version,
 * tracking id and client id added, to the collect endpoint on a background thread. A hit that
 * cannot be sent is dropped.
 */
public class Tracker {
    static final String COLLECT_URL = "https://analytics.example/collect";

    private final GoogleAnalytics analytics;
    private final String trackingId;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        final Map<String, String> hit = new HashMap<>(params);
        hit.put("v", "1");
        hit.put("tid", trackingId);
        hit.put("cid", analytics.clientId);
        analytics.dispatcher.execute(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : hit.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            Request request = new Request.Builder().url(COLLECT_URL).post(form.build()).build();
            try (Response response = NetworkUtils.getOkHttpClient().newCall(request).execute()) {
                response.code();
            } catch (IOException e) {
                // Dropped, as the real SDK drops hits it gives up on.
            }
        });
    }
}
