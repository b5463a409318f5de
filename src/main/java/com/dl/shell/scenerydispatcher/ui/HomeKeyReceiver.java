/*
 * Finishes its activity when a close-system-dialogs broadcast carries the reason "homekey".
 * ShellDialogActivity registers it in onCreate and unregisters it in onDestroy.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dl.shell.common.utils.DebugLog;

import java.lang.ref.WeakReference;

class HomeKeyReceiver extends BroadcastReceiver {
    /**
     * Held weakly so the registered receiver does not keep the activity alive; once the activity
     * is collected, the broadcast does nothing.
     */
    private WeakReference<Activity> activityRef;

    public HomeKeyReceiver(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // exit on press home key
        if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // Other reasons for closing system dialogs are ignored.
            final String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(reason, "homekey")) {
                Activity activity = null;
                if (activityRef != null) {
                    activity = activityRef.get();
                }
                // Skipping an activity that is already finishing avoids calling finish twice.
                if (activity != null && !activity.isFinishing()) {
                    if (ShellDialogActivity.DEBUG) {
                        DebugLog.log("ShellScene", "press home key to exit");
                    }
                    activity.finish();
                }
            }
        }
    }
}
