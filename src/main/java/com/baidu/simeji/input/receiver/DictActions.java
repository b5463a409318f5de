package com.baidu.simeji.input.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.simeji.input.InputManager;

/**
 * Registered by InputManager on the IME: when DictionaryManager2 announces a downloaded
 * dictionary, the keyboard reloads its dictionaries for that dictionary type.
 */
public class DictActions extends BroadcastReceiver {
    public static final String action = com.baidu.simeji.input.action.DictActions.ACTION_DICT_DOWNLOADED;

    private final InputManager manager;

    public DictActions(InputManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && action.equals(intent.getAction())) {
            manager.onDictionaryTypeChanged(intent.getStringExtra("extra_type"));
        }
    }
}
