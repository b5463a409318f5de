/*
 * Reacts to screen-on and screen-off broadcasts delivered through BroadcastRegistry. On screen on,
 * it stores the state, reports the network state and shows the trash UI when TrashUiHelper asks
 * for it. On screen off, it may start a trash scan and then stores the screen as off.
 * SceneNotifier reads this stored state when it reports a shown scene.
 */
package com.norroro.rammaster.module.scene;

import android.content.Context;
import android.content.Intent;

import com.norroro.rammaster.AppConfig;
import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.utils.BroadcastRegistry;
import com.norroro.rammaster.utils.NetworkUtils;
import com.norroro.rammaster.utils.ScreenEventListener;
import com.norroro.rammaster.utils.StatsReporter;
import com.norroro.rammaster.module.trash.TrashPrefs;
import com.norroro.rammaster.module.trash.scan.TrashScanner;
import com.norroro.rammaster.module.trash.ui.TrashUiHelper;

public class ScreenStateReceiver implements ScreenEventListener {
    private static ScreenStateReceiver instance;
    private Context context;

    private ScreenStateReceiver() {
    }

    public static ScreenStateReceiver getInstance() {
        if (instance == null) {
            synchronized (ScreenStateReceiver.class) {
                if (instance == null) {
                    instance = new ScreenStateReceiver();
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
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            ScenePrefs.setScreenOn(this.context, true);
            // Appending an empty string sends the network state as a string value.
            StatsReporter.getInstance(this.context).reportEvent("screenon_net_st", NetworkUtils.getNetworkState(this.context) + "");
            if (TrashUiHelper.needShow()) {
                TrashUiHelper.show();
            }
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            handleScreenOff();
            ScenePrefs.setScreenOn(this.context, false);
        }
    }

    public void register() {
        // Both events go to this one listener, and onReceive tells them apart by action.
        BroadcastRegistry.getInstance(context).register("android.intent.action.SCREEN_ON", this);
        BroadcastRegistry.getInstance(context).register("android.intent.action.SCREEN_OFF", this);
    }

    private void handleScreenOff() {
        long currentTime = System.currentTimeMillis();
        long lastCleanTime = TrashPrefs.getLastScanTime();
        int intervalMode = AppConfig.getScanIntervalMode();
        // interval in hours
        long cleanInterval = intervalMode == 0 ? AppConfig.getScanIntervalHours() : 8L;
        // With 8 hours, the threshold is 28800000 ms, so a scan starts only if the last one began
        // more than 8 hours ago. The time is stored before the scan starts, so repeated
        // screen-offs don't start another scan.
        if (currentTime - lastCleanTime > cleanInterval * 3600000L) {
            TrashPrefs.setLastScanTime(currentTime);
            TrashScanner.getInstance().startScan(1);
        }
    }
}
