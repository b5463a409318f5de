package com.fenvevo.emergency;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.baidu.simeji.common.network.StubServerInterceptor;
import com.fenvevo.emergency.config.UpdateConfig;
import com.fenvevo.emergency.ui.EmergencyUpdateActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The emergency update of this app: which package and APK the update server names, and whether the
 * user started it. start, the host's call, loads the configuration and tells the user of an update;
 * the update screen and dialog read it.
 */
public class EmergencyConfigHolder {

    static final String CONFIG_URL = "https://update.example/emergency/config";

    private static final String NOTIFICATION_TAG = "emergency_update";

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

    /**
     * Loads the configuration in the background; when it names an update for this app, posts the
     * notification whose tap opens EmergencyUpdateActivity (from = 1).
     */
    public void start(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (load(context).isValid()) {
                        notifyUpdate();
                    }
                } catch (IOException e) {
                    // No update this time.
                }
            }
        }, "EmergencyConfig").start();
    }

    private void notifyUpdate() {
        Intent open = new Intent(context, EmergencyUpdateActivity.class).putExtra("from", 1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(config.getUpdateInfo())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_TAG, 1, notification);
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
