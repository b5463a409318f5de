package com.norroro.rammaster.utils;

import android.content.Context;

import com.baidu.simeji.common.network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the booster's statistics events, one JSON object each, to the statistics server.
 */
public class StatsReporter {
    private static final String URL = "https://stats.example/cgi-bin-py/dukeyboard_new.cgi?ty=act";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static StatsReporter instance;
    private final String packageName;

    private StatsReporter(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized StatsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatsReporter(context);
        }
        return instance;
    }

    public void reportEvent(String category, String label) {
        send("event", category, label);
    }

    public void reportEvent(int event) {
        send("event", "id", String.valueOf(event));
    }

    public void reportShow(String category, String label) {
        send("show", category, label);
    }

    public void reportClick(String category, String label) {
        send("click", category, label);
    }

    public void reportJson(String category, JSONObject value) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", "json");
            event.put("key", category);
            event.put("value", value);
            post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void send(String type, String category, String label) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            event.put("key", category);
            event.put("value", label);
            post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void post(final JSONObject event) throws JSONException {
        event.put("pkg", packageName);
        event.put("time", System.currentTimeMillis());
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(URL)
                        .post(RequestBody.create(JSON, event.toString())).build();
                try {
                    Response response = NetworkUtils.getOkHttpClient().newCall(request).execute();
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
