// Stand-in for AppsFlyer (install attribution), not the real SDK: it talks to the attribution
// stand-in server.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.baidu.simeji.common.network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reports the launch and in-app events for the app's dev key, and asks the attribution server
 * where the install came from. Everything is sent from one background thread; listeners hear the
 * answer on the main thread.
 */
public class AppsFlyerLib {
    static final String SERVER = "https://appsflyer.example";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppsFlyerStandIn");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String devKey;
    private volatile String outOfStore;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The store or channel the app was installed from, sent with every report.
     */
    public void setOutOfStore(String sourceName) {
        outOfStore = sourceName;
    }

    public void startTracking(Context context, String key) {
        devKey = key;
        final Context appContext = context.getApplicationContext();
        final JSONObject launch = baseReport(appContext);
        sender.execute(() -> post("/api/launch", launch));
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        final JSONObject event = baseReport(context.getApplicationContext());
        try {
            event.put("eventName", eventName);
            event.put("eventValue", new JSONObject(eventValues == null ? new HashMap<String, Object>() : eventValues));
        } catch (JSONException e) {
            return;
        }
        sender.execute(() -> post("/api/event", event));
    }

    /**
     * Asks for the install's conversion data; the listener hears the data or the failure.
     */
    public void registerConversionListener(Context context, final AppsFlyerConversionListener listener) {
        final Context appContext = context.getApplicationContext();
        sender.execute(() -> {
            final Map<String, String> data = new HashMap<>();
            String error = null;
            HttpUrl url = HttpUrl.get(SERVER + "/api/conversion").newBuilder()
                    .addQueryParameter("app_id", appContext.getPackageName())
                    .addQueryParameter("uid", uid(appContext))
                    .addQueryParameter("devkey", devKey)
                    .build();
            try (Response response = NetworkUtils.getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    error = "HTTP " + response.code();
                } else {
                    JSONObject json = new JSONObject(response.body().string());
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        data.put(key, json.isNull(key) ? null : String.valueOf(json.get(key)));
                    }
                }
            } catch (IOException | JSONException e) {
                error = String.valueOf(e.getMessage());
            }
            final String failure = error;
            mainHandler.post(() -> {
                if (failure != null) {
                    listener.onInstallConversionFailure(failure);
                } else {
                    listener.onInstallConversionDataLoaded(data);
                }
            });
        });
    }

    private JSONObject baseReport(Context context) {
        JSONObject report = new JSONObject();
        try {
            report.put("app_id", context.getPackageName());
            report.put("devkey", devKey);
            report.put("uid", uid(context));
            report.put("channel", outOfStore);
            report.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            // Only thrown for non-finite numbers.
        }
        return report;
    }

    private static synchronized String uid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    private static void post(String path, JSONObject body) {
        Request request = new Request.Builder().url(SERVER + path)
                .post(RequestBody.create(JSON, body.toString())).build();
        try (Response response = NetworkUtils.getOkHttpClient().newCall(request).execute()) {
            response.code();
        } catch (IOException e) {
            // A report that cannot be sent is dropped.
        }
    }
}
