package com.fenvevo.emergency;

import android.content.Context;

import com.baidu.simeji.common.network.StubServerInterceptor;
import com.fenvevo.emergency.config.UpdateConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The emergency update of this app: which package and APK the update server names, and whether the
 * user started it. load fetches the configuration; the update screen and dialog read it.
 */
public class EmergencyConfigHolder {

    static final String CONFIG_URL = "https://update.example/emergency/config";

    private static final EmergencyConfigHolder INSTANCE = new EmergencyConfigHolder();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new StubServerInterceptor()).build();

    private Context context;

    private volatile UpdateConfig config;

    private boolean updateStarted;

    public static EmergencyConfigHolder getInstance() {
        return INSTANCE;
    }

    public static UpdateConfig getConfig() {
        return INSTANCE.config;
    }

    /**
     * Asks the update server for this app's update; not on the main thread.
     *
     * @return the configuration, or null when the server has none
     */
    public UpdateConfig load(Context context) throws IOException {
        this.context = context.getApplicationContext();
        HttpUrl url = HttpUrl.get(CONFIG_URL).newBuilder()
                .addQueryParameter("pkg", context.getPackageName()).build();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            config = UpdateConfig.fromJson(new JSONObject(response.body().string()));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return config;
    }

    public Context getContext() {
        return context;
    }

    public OkHttpClient getClient() {
        return CLIENT;
    }

    public boolean isUpdateStarted() {
        return updateStarted;
    }

    public void setUpdateStarted(boolean started) {
        updateStarted = started;
    }
}
