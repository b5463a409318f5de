/*
 * Central point for scene notifications. It holds the NotificationManager, two handlers on
 * BackgroundExecutor's looper and the receiver for the notification delete action. Callers use
 * notifyWithId, which posts the notification and then records the show in ScenePrefs and
 * StatsReporter. The tag lets ShowRecordTask remember which package notification 102401 is about,
 * so cancelNotification removes it only for that package. isCooldownOver is the gate that the
 * shown checks use to stay quiet during the first hour after first launch.
 */
package com.norroro.rammaster.module.scene;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.norroro.rammaster.AppConfig;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.utils.BackgroundExecutor;
import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.common.Constants;
import com.norroro.rammaster.module.scene.items.SceneItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneNotifier {
    private static volatile SceneNotifier instance;
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Package tag for notification 102401. It is empty when no tag is tracked and is cleared when
     * that notification is cancelled through cancelNotification.
     */
    private String lastTag = "";
    private Handler delayHandler;
    private Handler mainHandler;
    public static final String NOTI_DELETE_ACTION = Constants.ACTION_PREFIX + ".action_noti_delete";
    /**
     * Clears the current shown scene type in ScenePrefs when a notification delete broadcast
     * arrives.
     */
    BroadcastReceiver receiver = new SceneReceiver(this);

    private SceneNotifier() {
    }

    /**
     * The first call also registers the delete receiver, the screen receiver and the polling alert
     * receiver, and loads the scenes' config from the remote config.
     */
    public static SceneNotifier getInstance() {
        if (instance == null) {
            synchronized (SceneNotifier.class) {
                if (instance == null) {
                    SceneNotifier created = new SceneNotifier();
                    // init finishes before the volatile write, so any thread that reads instance
                    // sees the context and handlers already set.
                    created.init();
                    instance = created;
                    created.register();
                }
            }
        }
        return instance;
    }

    private void init() {
        context = RamMasterApp.getInstance();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both handlers share BackgroundExecutor's looper, so tasks from post and postDelayed run
        // one at a time on that thread.
        mainHandler = new Handler(BackgroundExecutor.getLooper());
        delayHandler = new Handler(BackgroundExecutor.getLooper());
    }

    /**
     * Runs once the instance is set, since the alert receiver's scheduling calls getInstance.
     */
    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTI_DELETE_ACTION);
        context.registerReceiver(receiver, filter);

        // 注册屏幕广播
        ScreenStateReceiver.getInstance().register();
        // 注册定时启动广播
        ResidentAlertReceiver.getInstance().register();
        SceneConfigLoader.loadAll();
    }

    public void show(SceneItem item) {
        // The show time is stored per scene type, under that type's key.
        ScenePrefs.setLastShowTime(item.getType(), System.currentTimeMillis());
        recordShown(item);
    }

    private void recordShown(SceneItem scene) {
        SceneType sceneType = scene.getType();
        // The scene key event is reported once for every show, once more for a priority scene and
        // once more when the stored screen state is off.
        StatsReporter.getInstance(RamMasterApp.getInstance()).reportEvent(5);
        if (scene.isPriority()) {
            StatsReporter.getInstance(context).reportEvent(sceneType.key, "1");
        }
        if (!ScenePrefs.isScreenOn(context)) {
            StatsReporter.getInstance(context).reportEvent(sceneType.key, "1");
        }
        StatsReporter.getInstance(context).reportEvent(sceneType.key, "1");

        JSONObject json = new JSONObject();
        // Fail counts from all scene types are gathered into one JSON object, and each count that
        // is put is reset to zero, so a failure is reported only once.
        for (SceneType type : SceneType.values()) {
            int failCount = ScenePrefs.getSceneFailCount(type);
            if (failCount > 0) {
                try {
                    json.put(type.key, failCount);
                    ScenePrefs.setSceneFailCount(type, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Nothing is sent when no type had failures.
        if (json.length() > 0) {
            StatsReporter.getInstance(RamMasterApp.getInstance()).reportJson("snlof", json);
        }

        // report show time only within two days
        if (System.currentTimeMillis() - AppConfig.getFirstLaunchTime() <= 172800000L) {
            try {
                JSONObject stat = new JSONObject();
                stat.put("scene", sceneType.key);
                stat.put("time", ProcessUtils.getTimeOfDay());
                StatsReporter.getInstance(context).reportJson("showt", stat);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断静默时间是否已过（3600秒）
     */
    public static boolean isCooldownOver() {
        // For example, 30 minutes after first launch the difference is 1800000, so this returns
        // false.
        return System.currentTimeMillis() - AppConfig.getFirstLaunchTime() > 3600000L;
    }

    public void cancelNotification(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        NotificationManager manager = (NotificationManager) RamMasterApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification whose tag ShowRecordTask stored is cancelled; any other tag leaves
        // it showing.
        if (tag.equals(lastTag)) {
            manager.cancel(102401);
            lastTag = "";
        }
    }

    public void setLastTag(String tag) {
        lastTag = tag;
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postDelayed(Runnable task, long delay) {
        delayHandler.postDelayed(task, delay);
    }

    public void notifyWithId(SceneItem scene, int notificationId) {
        // If building the notification throws, nothing is posted and show records nothing.
        Notification notification = scene.buildNotification();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
        manager.notify(notificationId, notification);
        show(scene);
    }
}
