package com.baidu.simeji.alive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.baidu.simeji.common.push.WakeupBroadcastReceiver;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;

/**
 * Keeps the app's process from being dropped for long while the server's keep-alive switch
 * ("key_keep_alive_switch", set by MessageService) is on: an alarm wakes it through
 * WakeupBroadcastReceiver at a fixed interval. With the switch off the alarm is taken away.
 */
public class KeepAliveCenter {
    private static final String TAG = "KeepAliveCenter";
    private static final long WAKEUP_INTERVAL = AlarmManager.INTERVAL_HALF_HOUR;

    private static final KeepAliveCenter instance = new KeepAliveCenter();

    private Context context;

    private KeepAliveCenter() {
    }

    public static KeepAliveCenter getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        if (context == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        Intent intent = new Intent(context, WakeupBroadcastReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        boolean on = "on".equals(SimejiMultiProcessPreference.getStringPreference(context,
                "key_keep_alive_switch", "off"));
        am.cancel(pending);
        if (on) {
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + WAKEUP_INTERVAL, WAKEUP_INTERVAL, pending);
        }
        LogUtils.debugTagged(TAG, "keep alive " + (on ? "on" : "off"));
    }
}
