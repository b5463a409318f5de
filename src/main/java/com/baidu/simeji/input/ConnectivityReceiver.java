package com.baidu.simeji.input;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import com.android.inputmethod.latin.FeedbackManager;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.dictionary.download.DictionaryManager2;

/**
 * Registered by InputManager for connectivity and ringer-mode changes. Dictionaries are only
 * fetched over Wi-Fi, so joining Wi-Fi syncs the dictionary list and downloads what the enabled
 * languages miss; a ringer-mode change makes the key feedback read its settings again.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final InputManager manager;

    ConnectivityReceiver(InputManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (NetworkUtils.isWifi(context)) {
                DictionaryManager2.runDictSync();
            }
        } else if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)) {
            FeedbackManager.getInstance().onSettingsChanged(manager.getCurrentSettings());
        }
    }
}
