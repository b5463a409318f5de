/*
 * Forwards every non-null broadcast it receives to StatisticService, by pointing the same intent,
 * with its action and extras, at that service class.
 */
package com.baidu.simeji.common.statistic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StatisticReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null)
            return;
        intent.setClass(context, StatisticService.class);
        context.startService(intent);
    }
}
