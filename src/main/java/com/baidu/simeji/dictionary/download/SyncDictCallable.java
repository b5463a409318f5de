/*
 * Background job that first refreshes the list, then queues Wi-Fi downloads from the reloaded
 * entries.
 */
package com.baidu.simeji.dictionary.download;

import java.util.concurrent.Callable;

final class SyncDictCallable implements Callable<Boolean> {

    @Override
    public Boolean call() throws Exception {
        DictionaryManager2.updateDictList();
        DictionaryManager2.downloadWifiDicts();
        return true;
    }
}
