/*
 * Callable that returns true, so a following BroadcastContinuation sends its refresh broadcast.
 */
package com.baidu.simeji.dictionary.download;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class TrueCallable implements Callable<Boolean> {

    HashMap<String, String> params = new HashMap<>();

    @Override
    public Boolean call() throws Exception {
        return true;
    }
}
