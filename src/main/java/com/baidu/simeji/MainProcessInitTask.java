package com.baidu.simeji;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;

import com.baidu.simeji.common.scheduler.SchedulerBroadcastReceiver;

/**
 * The main process's start-up work that can wait: it arms the alarm of the periodic jobs
 * (SchedulerBroadcastReceiver: daily reports, dictionary check, statistics send).
 */
class MainProcessInitTask implements Runnable {
    private static final long SCHEDULER_INTERVAL = 3 * AlarmManager.INTERVAL_HOUR;

    MainProcessInitTask(IMEManager manager) {
    }

    @Override
    public void run() {
        AlarmManager am = (AlarmManager) IMEManager.app.getSystemService(android.content.Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        Intent intent = new Intent("NetworkUtils.AlarmReceiver");
        intent.setClass(IMEManager.app, SchedulerBroadcastReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(IMEManager.app, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + SCHEDULER_INTERVAL, SCHEDULER_INTERVAL, pending);
    }
}
