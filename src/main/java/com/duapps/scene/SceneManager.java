package com.duapps.scene;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.daldato.c.c.RemoteConfig;
import com.duapps.scene.memory.BatteryLowScene;
import com.duapps.scene.memory.BatterySharpDecScene;
import com.duapps.scene.memory.BgCpuOverloadScene;
import com.duapps.scene.memory.CpuCoolerScene;
import com.duapps.scene.memory.MemoryOverloadScene;
import com.duapps.scene.memory.NetFrequentScene;
import com.duapps.scene.memory.SceneBase;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 场景化的调度：start 之后，电量变化交给两个电量场景和 CPU 温度、内存、后台 CPU 场景，
 * 亮灭屏交给息屏流量场景；每个场景在 checkAndShow 里自己决定是否发通知。
 * 各场景的配置在 start 时从远程配置读取（键为 "ds_scene_" + 场景 key，值是 SceneConfigLoader 的 JSON）。
 */
public class SceneManager {
    private static final String CONFIG_KEY_PREFIX = "ds_scene_";
    private static SceneManager instance;

    private final Map<SceneType, SceneBase> scenes = new EnumMap<SceneType, SceneBase>(SceneType.class);
    private volatile boolean running;
    private String pendingPkg;
    private BroadcastReceiver receiver;
    private long cpuBusy;
    private long cpuTotal;

    public static synchronized SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    /**
     * Starts the scene checks: loads the scenes' configs from the remote configuration and
     * registers for battery and screen changes.
     */
    public synchronized void start(Context c, String source) {
        AppContext.init(c, source);
        running = true;
        if (receiver == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadConfigs();
                }
            }).start();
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

    /**
     * Stores each scene's config that the remote configuration holds (the fetch blocks, so not on
     * the main thread); the scenes are then built anew with them.
     */
    private void loadConfigs() {
        SceneType[] types = SceneType.values();
        String[] configs = new String[types.length];
        for (SceneType type : types) {
            configs[type.ordinal()] = RemoteConfig.getString(CONFIG_KEY_PREFIX + type.key);
        }
        synchronized (this) {
            for (SceneType type : types) {
                if (!TextUtils.isEmpty(configs[type.ordinal()])) {
                    SceneConfigLoader.save(AppContext.get(), type, configs[type.ordinal()]);
                }
            }
            scenes.clear();
        }
    }

    /**
     * The share of CPU time spent busy since the last reading (since boot at the first), in
     * percent, from the first line of /proc/stat; 0 when it cannot be read.
     */
    private int readCpuPercent() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // cpu user nice system idle iowait irq softirq steal (guest time is within user)
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < Math.min(fields.length, 9); i++) {
                total += Long.parseLong(fields[i]);
            }
            long busy = total - Long.parseLong(fields[4]) - Long.parseLong(fields[5]);
            long busyDelta = busy - cpuBusy;
            long totalDelta = total - cpuTotal;
            cpuBusy = busy;
            cpuTotal = total;
            return totalDelta > 0 ? (int) (busyDelta * 100 / totalDelta) : 0;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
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
                data.putInt("extra_temper", readCpuPercent());
                check(context, SceneType.BATTERY_LOW, data);
                check(context, SceneType.BATTERY_SHARPDEC, data);
                // The cooler reads the temperature this broadcast carries, the memory scene the
                // memory in use, the background CPU scene extra_temper.
                check(context, SceneType.CPU_COOLER, data);
                check(context, SceneType.BG_MEM_OVERLOAD, data);
                check(context, SceneType.BG_CPU_OVERLOAD, data);
            } else {
                data.putString("extra_action", action);
                check(context, SceneType.NET_FREQUEN, data);
            }
        }
    }
}
