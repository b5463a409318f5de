/*
 * Finds an app that used much network traffic while the screen was off, driven by the action
 * string in the trigger bundle. On screen-off, snapshotTraffic records each scanned process's byte
 * total in trafficSnapshots and the process itself in trafficApps at the same index. On screen-on,
 * findHeavyApp compares current totals with those snapshots. When an app is found, its package is
 * kept in foregroundPkg, passed to SceneManager as the pending package and placed in the
 * notification extras.
 */
package com.duapps.scene.memory;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.duapps.scene.R;
import com.duapps.scene.SceneConfig;
import com.duapps.scene.SceneConfigLoader;
import com.duapps.scene.SceneManager;
import com.duapps.scene.SceneType;
import com.duapps.scene.AppContext;
import com.duapps.utils.PackageChecker;
import com.duapps.scene.apps.AppProcessInfo;
import com.duapps.scene.apps.AppScanner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 息屏流量场景化
 */
public class NetFrequentScene extends SceneBase {

    /**
     * 息屏时记录的各App已使用的流量
     */
    private ArrayList<Long> trafficSnapshots = new ArrayList<Long>(); 

    /**
     * 与trafficSnapshots队列中元素是同一个下标，这里记录App的信息
     */
    private ArrayList<AppProcessInfo> trafficApps = new ArrayList<AppProcessInfo>();

    /**
     * Holds the package chosen by the last screen-on check; notifyNetFrequent reads it, so it must
     * be set before that call.
     */
    private String foregroundPkg = "";

    public NetFrequentScene() {
        config = SceneConfigLoader.load(AppContext.get(), SceneType.NET_FREQUEN);
        // With no stored config the scene starts disabled, with a 6-hour interval and a 1 KB
        // threshold.
        if (config == null) {
            //本地默认配置
            config = new SceneConfig();
            config.enabled = false;
            config.intervalHours = 6;
            config.threshold = 1;
        }
        if (config.intervalHours == -1) {
            config.intervalHours = 6;
        }
        if (config.threshold == -1) {
            config.threshold = 1;
        }
    }

    @Override
    public boolean isAvailable(Context c) {
        if (!config.enabled) {
            if (DEBUG) {
                log("配置开关为关，场景无效");
            }
            return false;
        }
        if (config.checkInstalled && PackageChecker.isInstalled(c, "com.daldato.dxbs")) {
            if (DEBUG) {
                log("battery 已经安装，场景无效");
            }
            return false;
        }
        return true;
    }

    @Override
    public void onTrigger(Context c, Bundle data) {
        String extra_action = data.getString("extra_action");
        // Any other action, or a missing one, does nothing.
        if (Intent.ACTION_SCREEN_OFF.equals(extra_action)) {
            snapshotTraffic(c);
        } else if (Intent.ACTION_SCREEN_ON.equals(extra_action)) {
            foregroundPkg = findHeavyApp();
            // findHeavyApp returns null when no app reached the threshold, and TextUtils.isEmpty
            // treats null as empty.
            if (!TextUtils.isEmpty(foregroundPkg)) {
                notifyNetFrequent(c, data);
            }
        }
    }
    

    /**
     * 显示息屏流量日常使用场景化
     */
    public void notifyNetFrequent(Context c, Bundle data) {
        NotificationParams notifyParam = new NotificationParams();
        notifyParam.layout = 1;
        notifyParam.sceneType = getSceneType();
        notifyParam.ticker = Html.fromHtml(c.getString(R.string.netflow_screenoff_title));
        notifyParam.content = Html.fromHtml(c.getString(R.string.netflow_screenoff_title));
        notifyParam.buttonText = c.getString(R.string.netflow_screenoff_btn);
        notifyParam.icon = R.drawable.ds_ic_scene_cellular_used;
        notifyParam.smallIcon = R.drawable.ds_ic_notify_scene_cellular_used;
        Bundle bundle = new Bundle();
        bundle.putString("pkg", foregroundPkg);
        notifyParam.extras = bundle;

        Notification notification = NotificationBuilder.buildNotification(c, notifyParam);

        // Stores the package on SceneManager before posting the notification.
        SceneManager.getInstance().setPendingPkg(foregroundPkg);
        SceneManager.getInstance().notify(getSceneType(), notification);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.NET_FREQUEN;
    }

    /**
     * 息屏时收集各进程已使用的流量
     */
    public void snapshotTraffic(Context context) {
        //清理历史数据
        trafficSnapshots.clear();
        // Both lists are cleared together so that each index keeps pairing a snapshot with its
        // app.
        trafficApps.clear();

        HashMap<String, AppProcessInfo> processes = new HashMap<String, AppProcessInfo>();
        AppScanner.scanInto(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE), processes, false);

        for (AppProcessInfo info : processes.values()) {
            int uid = info.uid;
            long rx = TrafficStats.getUidRxBytes(uid);
            long tx = TrafficStats.getUidTxBytes(uid);

            // Received plus sent bytes for the uid, taken at screen-off as the baseline.
            long total = rx + tx;
            trafficSnapshots.add(total);
            trafficApps.add(info);
        }
    }

    /**
     * 屏幕点亮后查数据找应用
     */
    public String findHeavyApp() {
        // Stays null when no app reaches the threshold, and also when no snapshot has been taken.
        String result = null;
        long maxUsage = 0;

        //threshold 单位为KB，这里换算为字节
        long TrafficByte = config.threshold * 1024;

        // The limit is threshold times 1024, so threshold 1 means 1024 bytes.
        for (int i = 0; i < trafficApps.size(); i++) {
            AppProcessInfo app = trafficApps.get(i);
            long rx = TrafficStats.getUidRxBytes(app.uid);
            long tx = TrafficStats.getUidTxBytes(app.uid);
            // These are the bytes used since screen-off. The snapshots are not cleared here, so a
            // later screen-on without a new screen-off measures from the same baseline.
            long netUsageSteped = (rx + tx) - trafficSnapshots.get(i);

            //找出达到阈值且消耗流量最大的app
            if (netUsageSteped >= TrafficByte) {
                // Among apps at or above the limit, the largest wins: with a 1024-byte limit,
                // differences of 5000 and 2000 pick the first, and 800 never qualifies.
                if (netUsageSteped > maxUsage) {
                    maxUsage = netUsageSteped;
                    result = app.pkgName;
                }
            }
            if (DEBUG) {
                log("判断：pkgName= " + app.pkgName + "消耗Bytes = " + netUsageSteped + ", 配置FlowByte " + TrafficByte);
            }
        }
        if (DEBUG) {
            log("最终计算得出pkg: " + result);
        }
        return result;
    }
}
