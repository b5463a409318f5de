package com.baidu.simeji.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the KbCommonActivity sheet when the user leaves with home or recent apps
 * (ACTION_CLOSE_SYSTEM_DIALOGS), as a dialog would be closed.
 */
class KbCloseReceiver extends BroadcastReceiver {
    final KbCommonActivity activity;

    KbCloseReceiver(KbCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
