/*
 * Polls device state with self-scheduled broadcasts and raises scene notifications. register
 * subscribes to three actions and schedules the first broadcast of each on SceneNotifier's delay
 * handler. Each branch of onReceive schedules its own next broadcast, so polling repeats every
 * five minutes for the cooler and total-memory checks and every ten seconds for the foreground
 * check. The cooler and total-memory checks notify directly, while a package leaving the
 * foreground goes through cleanIfNeeded and CheckAppTask.
 */
package com.norroro.rammaster.module.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.common.Constants;
import com.norroro.rammaster.common.filter.AppFilter;
import com.norroro.rammaster.module.scene.items.CoolerScene;
import com.norroro.rammaster.module.scene.items.MemoryOverloadScene;
import com.norroro.rammaster.module.scene.items.SceneItem;

public class ResidentAlertReceiver extends BroadcastReceiver {
    /**
     * Foreground package seen at the previous single-memory poll. It is static, so it carries over
     * between polls, and it is null before the first poll or when no package was found.
     */
    private static String lastForeground;
    private static ResidentAlertReceiver instance;
    /**
     * Application context set by init. SendBroadcastTask sends the polling broadcasts through it.
     */
    Context context;
    private static final String ACTION_COOLER = Constants.ACTION_PREFIX + ".action.cpucooler";
    private static final String ACTION_TOTAL_MEM = Constants.ACTION_PREFIX + ".action.totalmemoverload";
    private static final String ACTION_SINGLE_MEM = Constants.ACTION_PREFIX + ".action.singlememoverload";

    private ResidentAlertReceiver() {
    }

    /**
     * Creates the single instance on first use and points its context at the application before
     * returning it.
     */
    public static ResidentAlertReceiver getInstance() {
        if (instance == null) {
            synchronized (ResidentAlertReceiver.class) {
                if (instance == null) {
                    instance = new ResidentAlertReceiver();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init() {
        context = RamMasterApp.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_COOLER.equals(action)) {
            handleCooler();
        } else if (ACTION_SINGLE_MEM.equals(action)) {
            String forePkg = ProcessUtils.getForegroundPackage(RamMasterApp.getInstance());
            // the previous foreground app has just left the foreground
            if ((forePkg == null ? lastForeground != null : !forePkg.equals(lastForeground)) && lastForeground != null) {
                cleanIfNeeded(lastForeground);
            }
            lastForeground = forePkg;
            scheduleBroadcast(ACTION_SINGLE_MEM);
        } else if (ACTION_TOTAL_MEM.equals(action)) {
            handleTotalMem();
        }
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_COOLER);
        filter.addAction(ACTION_SINGLE_MEM);
        filter.addAction(ACTION_TOTAL_MEM);
        RamMasterApp.getInstance().registerReceiver(this, filter);
        // Starts the three polling chains. Each later broadcast is rescheduled by onReceive, so
        // every call to register starts one more set of chains.
        scheduleBroadcast(ACTION_COOLER);
        scheduleBroadcast(ACTION_TOTAL_MEM);
        scheduleBroadcast(ACTION_SINGLE_MEM);
    }

    private void scheduleBroadcast(String action) {
        Intent intent = new Intent();
        long delay;
        if (ACTION_COOLER.equals(action)) {
            intent.setAction(action);
            delay = 300000L; // 5分钟轮询
        } else if (ACTION_TOTAL_MEM.equals(action)) {
            intent.setAction(action);
            delay = 300000L; // 5分钟轮询
        } else if (ACTION_SINGLE_MEM.equals(action)) {
            intent.setAction(action);
            delay = 10000L; // 10秒轮询
        } else {
            // Any other action leaves the intent without an action and sends it with no delay.
            delay = 0L;
        }
        // The broadcast is sent later by SendBroadcastTask on SceneNotifier's delay handler, not
        // from this call.
        SceneNotifier.getInstance().postDelayed(new SendBroadcastTask(this, intent), delay);
    }

    private void handleCooler() {
        // Rescheduled before the check, so the chain keeps running even when no notification is
        // shown.
        scheduleBroadcast(ACTION_COOLER);
        SceneItem scene = new CoolerScene();
        if (SceneNotifier.isCooldownOver() && scene.shouldShow()) {
            // Uses notification id 102402; notifyWithId cancels any earlier notification with that
            // id before posting.
            SceneNotifier.getInstance().notifyWithId(scene, 102402);
        }
    }

    private void handleTotalMem() {
        scheduleBroadcast(ACTION_TOTAL_MEM);
        // MemoryOverloadScene receives the current usage percent, and its shouldShow makes the
        // decision.
        int percent = ProcessUtils.getMemoryUsagePercent();
        SceneItem scene = new MemoryOverloadScene(percent);
        if (SceneNotifier.isCooldownOver() && scene.shouldShow()) {
            SceneNotifier.getInstance().notifyWithId(scene, 102403);
        }
    }

    private void cleanIfNeeded(String packageName) {
        // Skips empty names, system apps, launchers, the package named here and ignored packages;
        // excluded packages are skipped below.
        if (!TextUtils.isEmpty(packageName) &&
                !ProcessUtils.isSystemApp(context, packageName) &&
                !ProcessUtils.isLauncherApp(context, packageName) &&
                !packageName.equals("com.speedbooster.optimizer") &&
                !ProcessUtils.isIgnored(packageName)) {
            long currentTime = System.currentTimeMillis();
            long lastScan = ScenePrefs.getLastMemScanTime();
            // With no stored scan time, the default of 0 lets this pass. Otherwise the clock must
            // be later than the last recorded scan, which is saved before the task is posted.
            if (currentTime - lastScan > 0L && !AppFilter.isExcluded(packageName)) {
                ScenePrefs.setLastMemScanTime(currentTime);
                SceneNotifier.getInstance().post(new CheckAppTask(this, packageName));
            }
        }
    }
}
