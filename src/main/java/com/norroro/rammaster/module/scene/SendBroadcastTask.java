/*
 * Delayed task that sends its polling intent through the owning ResidentAlertReceiver's
 * application context. The receiver registered for that action then handles it in onReceive.
 */
package com.norroro.rammaster.module.scene;

import android.content.Intent;

class SendBroadcastTask implements Runnable {
    final ResidentAlertReceiver owner;
    final Intent intent;

    SendBroadcastTask(ResidentAlertReceiver r, Intent i) {
        owner = r;
        intent = i;
    }

    @Override
    public void run() {
        owner.context.sendBroadcast(intent);
    }
}
