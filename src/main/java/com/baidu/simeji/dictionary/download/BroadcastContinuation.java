package com.baidu.simeji.dictionary.download;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.simeji.IMEManager;

final class BroadcastContinuation implements a.j {

    @Override
    public Void a(a.l task) {
        // Sends the local refresh broadcast only when task.e() is true. A null result throws when
        // unboxed.
        if ((boolean) task.e()) {
            Intent intent = new Intent(DictIntentActions.ACTION_REFRESH_DICT);
            LocalBroadcastManager.getInstance(IMEManager.app).sendBroadcast(intent);
        }
        return null;
    }
}
