/*
 * Listens for the scene notification delete action for SceneNotifier and clears the current shown
 * scene type stored in ScenePrefs. Other actions are ignored.
 */
package com.norroro.rammaster.module.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SceneReceiver extends BroadcastReceiver {
    final SceneNotifier owner;

    SceneReceiver(SceneNotifier notifier) {
        owner = notifier;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (SceneNotifier.NOTI_DELETE_ACTION.equals(action)) {
            ScenePrefs.setCurShowType(null);
        }
    }
}
