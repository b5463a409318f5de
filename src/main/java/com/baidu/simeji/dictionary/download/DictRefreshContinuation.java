package com.baidu.simeji.dictionary.download;

/**
 * Continuation that starts the list sync through runDictSync and returns null.
 */
final class DictRefreshContinuation implements a.j {

    @Override
    public Void a(a.l task) {
        DictionaryManager2.runDictSync();
        return null;
    }
}
