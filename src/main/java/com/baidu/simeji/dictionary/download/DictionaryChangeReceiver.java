package com.baidu.simeji.dictionary.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by InputManager with LocalBroadcastManager: when DictionaryManager2 announces a new
 * dictionary list or a changed own-dictionary switch, the keyboard's dictionaries are loaded
 * again from their files.
 */
public class DictionaryChangeReceiver extends BroadcastReceiver {
    public static final String action = DictIntentActions.ACTION_REFRESH_DICT;

    private final DictionaryManager dictionaryManager;

    public DictionaryChangeReceiver(DictionaryManager dictionaryManager) {
        this.dictionaryManager = dictionaryManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && action.equals(intent.getAction())) {
            dictionaryManager.reloadDictionaries();
        }
    }
}
