/*
 * Uploads every archived action file on the statistics executor, then clears the flag that trySend
 * checks.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;

final class ActionSendTask implements Runnable {
    final Context context;

    ActionSendTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            ActionStatistic.sendAllFiles(this.context);
        } finally {
            // Clearing the flag in finally means a throw still resets it; otherwise trySend would
            // never queue another upload.
            ActionStatistic.sending = false;
        }
    }
}
