/*
 * Continuation that starts DictionaryManager2.runDictSync in the background, whatever the previous
 * task's outcome.
 */
package com.baidu.simeji.dictionary.download;

import bolts.Continuation;
import bolts.Task;

final class DictRefreshContinuation implements Continuation<Void, Void> {

    @Override
    public Void then(Task<Void> task) {
        DictionaryManager2.runDictSync();
        return null;
    }
}
