package com.baidu.simeji.common.notification;

import android.app.Notification;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.NotificationManagerCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the app's notifications. Server messages each get their own id, so a new one does not
 * replace one still shown.
 */
public class NotificationManagerHelper {
    /**
     * Above the fixed ids other parts of the app use (and below their 100000 and up). Seeded with
     * the seconds since boot, so a restarted process goes on past the ids an earlier one used;
     * notifications do not outlive a boot.
     */
    private static final AtomicInteger nextId =
            new AtomicInteger(1000 + (int) (SystemClock.elapsedRealtime() / 1000 % 90000));

    public static int generateId() {
        return nextId.incrementAndGet();
    }

    public static void show(Context context, int id, Notification notification) {
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
