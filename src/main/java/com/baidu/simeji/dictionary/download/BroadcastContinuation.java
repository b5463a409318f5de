package com.baidu.simeji.dictionary.download;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.simeji.IMEManager;

import bolts.Continuation;
import bolts.Task;

final class BroadcastContinuation implements Continuation<Boolean, Void> {

    @Override
    public Void then(Task<Boolean> task) {
        // Sends the local refresh broadcast only when the result is true. A null result throws when
        // unboxed.
        if ((boolean) task.getResult()) {
            Intent intent = new Intent(DictIntentActions.ACTION_REFRESH_DICT);
            LocalBroadcastManager.getInstance(IMEManager.app).sendBroadcast(intent);
        }
        return null;
    }
}
