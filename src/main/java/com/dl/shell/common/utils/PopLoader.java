package com.dl.shell.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches a pop while it is up: from start until stop, the home key (system dialogs closing) and
 * the screen turning off tell the callback to close.
 */
public class PopLoader {
    private final Context context;
    private PopEventCallback callback;
    private BroadcastReceiver receiver;

    public PopLoader(Context context) {
        this.context = context;
    }

    public void setCallback(PopEventCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (callback != null) {
                        callback.onClose();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(receiver, filter);
        }
        if (callback != null) {
            callback.onStart();
        }
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
