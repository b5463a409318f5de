/*
 * Re-broadcasts two system broadcasts, the install referrer and the connectivity change, under
 * package-private actions that StatisticService handles. Each copy keeps the original extras,
 * drops the explicit component and is limited to this package. Other actions are ignored.
 */
package com.baidu.simeji.common.statistic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GlobalMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.android.vending.INSTALL_REFERRER":
                Intent installReferrer = new Intent(intent);
                // Clearing the component copied from the incoming intent lets the new action be
                // matched by receivers, instead of being sent to a fixed class.
                installReferrer.setComponent(null);
                installReferrer.setAction("com.baidu.simeji.common.push.INSTALL_REFERRER");
                installReferrer.setPackage(context.getPackageName());
                context.sendBroadcast(installReferrer);
                break;
            case "android.net.conn.CONNECTIVITY_CHANGE":
                Intent connectivityChange = new Intent(intent);
                connectivityChange.setComponent(null);
                connectivityChange.setAction("com.baidu.simeji.common.push.CONNECTIVITY_CHANGE");
                connectivityChange.setPackage(context.getPackageName());
                context.sendBroadcast(connectivityChange);
                break;
        }
    }
}
