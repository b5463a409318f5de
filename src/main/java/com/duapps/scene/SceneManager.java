package com.duapps.scene;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import com.duapps.scene.memory.BatteryLowScene;
import com.duapps.scene.memory.BatterySharpDecScene;
import com.duapps.scene.memory.BgCpuOverloadScene;
import com.duapps.scene.memory.CpuCoolerScene;
import com.duapps.scene.memory.MemoryOverloadScene;
import com.duapps.scene.memory.NetFrequentScene;
import com.duapps.scene.memory.SceneBase;

import java.util.EnumMap;
import java.util.Map;

/**
 * 场景化的调度：start 之后，电量变化交给两个电量场景，亮灭屏交给息屏流量场景；
 * 其他场景由 check 触发。每个场景在 checkAndShow 里自己决定是否发通知。
 */
public class SceneManager {
    private static SceneManager instance;

    private final Map<SceneType, SceneBase> scenes = new EnumMap<SceneType, SceneBase>(SceneType.class);
    private volatile boolean running;
    private String pendingPkg;
    private BroadcastReceiver receiver;

    public static synchronized SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    /**
     * Starts the scene checks: registers for battery and screen changes.
     */
    public synchronized void start(Context c, String source) {
        AppContext.init(c, source);
        running = true;
        if (receiver == null) {
            receiver = new SceneEventReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            AppContext.get().registerReceiver(receiver, filter);
        }
    }

    public synchronized void stop() {
        running = false;
        if (receiver != null) {
            AppContext.get().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Runs one scene's check with the data it reads.
     */
    public void check(Context c, SceneType type, Bundle data) {
        getScene(type).checkAndShow(c, data);
    }

    private synchronized SceneBase getScene(SceneType type) {
        SceneBase scene = scenes.get(type);
        if (scene == null) {
            switch (type) {
            case BATTERY_LOW:
                scene = new BatteryLowScene();
                break;
            case BATTERY_SHARPDEC:
                scene = new BatterySharpDecScene();
                break;
            case BG_CPU_OVERLOAD:
                scene = new BgCpuOverloadScene();
                break;
            case BG_MEM_OVERLOAD:
                scene = new MemoryOverloadScene();
                break;
            case CPU_COOLER:
                scene = new CpuCoolerScene();
                break;
            default:
                scene = new NetFrequentScene();
                break;
            }
            scenes.put(type, scene);
        }
        return scene;
    }

    /**
     * Posts a scene's notification, one per scene, and records when it was shown.
     */
    public void notify(SceneType type, Notification notification) {
        Context c = AppContext.get();
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify("duscene", type.ordinal(), notification);
        SceneHistory.setLastShown(c, type, System.currentTimeMillis());
    }

    public void setPendingPkg(String pkg) {
        pendingPkg = pkg;
    }

    private class SceneEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle data = new Bundle();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                data.putInt("battery_info_percent_key", scale > 0 ? level * 100 / scale : level);
                check(context, SceneType.BATTERY_LOW, data);
                check(context, SceneType.BATTERY_SHARPDEC, data);
            } else {
                data.putString("extra_action", action);
                check(context, SceneType.NET_FREQUEN, data);
            }
        }
    }
}
