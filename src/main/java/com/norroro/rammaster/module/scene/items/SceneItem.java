package com.norroro.rammaster.module.scene.items;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.module.scene.SceneNotifier;
import com.norroro.rammaster.module.scene.ScenePrefs;
import com.norroro.rammaster.module.scene.SceneType;
import com.speedbooster.optimizer.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One resident alert. Its config (see SceneConfigLoader) says whether it is on, the hours between
 * two shows, its threshold and whether it is a priority alert:
 * {"enabled":true,"interval":6,"threshold":45,"priority":false}. Without a config it never shows.
 */
public abstract class SceneItem {
    private static final String CHANNEL = "rammaster_scene";
    protected final Context context = RamMasterApp.getInstance();
    private JSONObject config;

    public abstract SceneType getType();

    /**
     * @return whether the measured value reaches the configured threshold
     */
    protected abstract boolean isThresholdMet(int threshold);

    protected abstract String getTitle();

    protected abstract String getContent();

    /**
     * The screen the notification opens.
     */
    protected abstract Intent getIntent();

    private JSONObject getConfig() {
        if (config == null) {
            String value = ScenePrefs.getSingleSceneConfig(getType());
            if (!TextUtils.isEmpty(value)) {
                try {
                    config = new JSONObject(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public boolean isPriority() {
        return getConfig() != null && getConfig().optBoolean("priority", false);
    }

    /**
     * On, the interval since its last show passed, and the threshold met.
     */
    public boolean shouldShow() {
        JSONObject config = getConfig();
        if (config == null || !config.optBoolean("enabled", false)) {
            return false;
        }
        long interval = config.optLong("interval", 24L) * 3600000L;
        if (System.currentTimeMillis() - ScenePrefs.getLastShowTime(getType()) < interval) {
            return false;
        }
        return config.has("threshold") && isThresholdMet(config.optInt("threshold"));
    }

    public Notification buildNotification() {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.rammaster_scene_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent delete = new Intent(SceneNotifier.NOTI_DELETE_ACTION)
                .setPackage(context.getPackageName());
        int code = getType().ordinal();
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher_tiker)
                .setContentTitle(getTitle())
                .setContentText(getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, code, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(PendingIntent.getBroadcast(context, code, delete,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }
}
