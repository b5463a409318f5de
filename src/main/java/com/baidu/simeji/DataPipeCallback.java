package com.baidu.simeji;

import com.baidu.simeji.util.LogUtils;
import com.daldato.datapipe.client.DataPipeClient;

/**
 * Stores each config message the host sends through the data pipe (see IMEManager.storeDataPipe).
 */
class DataPipeCallback implements DataPipeClient.Callback {
    private final String name;

    DataPipeCallback(IMEManager manager, String name) {
        this.name = name;
    }

    @Override
    public void onMessage(String message) {
        LogUtils.debugTagged(IMEManager.TAG, "data pipe message for " + name);
        IMEManager.storeDataPipe(message);
    }
}
