package com.baidu.simeji.recommend.floatview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Polls the top app only while the screen is on: screen-on starts polling when someone listens,
 * screen-off stops it, so the listeners hear the last app exit.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final ScreenStateMonitor monitor;

    ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ScreenStateMonitor.screenOn = true;
            synchronized (monitor.listeners) {
                if (monitor.hasListeners()) {
                    monitor.pollingTask.startPolling();
                }
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenStateMonitor.screenOn = false;
            monitor.pollingTask.stopPolling();
        }
    }
}
