/*
 * Runnable that opens InvokeIMEActivity from the guide activity; the code that posts it decides
 * when that happens.
 */
package com.baidu.simeji.settings.guide;

import android.content.Intent;

import com.baidu.simeji.settings.InvokeIMEActivity;

class StartImeTask implements Runnable {
    final GuidingForUserActivity activity;

    StartImeTask(GuidingForUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, InvokeIMEActivity.class));
    }
}
