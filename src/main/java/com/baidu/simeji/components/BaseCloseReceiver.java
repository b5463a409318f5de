package com.baidu.simeji.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by BaseActivity.initCloseReceiver for ACTION_CLOSE_SYSTEM_DIALOGS (home, recent
 * apps) and passes each such broadcast to the activity's listener, if it set one.
 */
class BaseCloseReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseCloseReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && activity.listener != null) {
            activity.listener.onReceive(context, intent);
        }
    }
}
