/*
 * Carries a context and an extra string to a worker thread, where run hands both to
 * UuReporter.postUu.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;

final class UuSendTask implements Runnable {

    final Context context;
    final String extra;

    UuSendTask(Context context, String extra) {
        this.context = context;
        this.extra = extra;
    }

    @Override
    public void run() {
        UuReporter.postUu(context, extra);
    }
}
