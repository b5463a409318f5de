/*
 * Public broadcast receiver whose onReceive ignores every intent it receives.
 */
package com.baidu.simeji.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakeupBroadcastReceiver extends BroadcastReceiver {
    public WakeupBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
