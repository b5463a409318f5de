/*
 * Holds the IME only through a weak reference so a queued task does not keep it alive; when run,
 * it stops if the IME is gone and checks Wi-Fi via the application context.
 */
package com.baidu.simeji;

import android.content.Context;

import com.baidu.simeji.common.network.NetworkUtils;

import java.lang.ref.WeakReference;

class WifiCheckTask implements Runnable {
    private WeakReference<SimejiIME> imeRef;

    public WifiCheckTask(SimejiIME ime) {
        imeRef = new WeakReference<>(ime);
    }

    @Override
    public void run() {

        SimejiIME simejiIME = imeRef.get();
        if (simejiIME == null)
            return;

        final Context context = simejiIME.getApplicationContext();
        if (NetworkUtils.isWifi(context)) {
            // Wifi环境下目前不做任何处理
        }
    }

}
