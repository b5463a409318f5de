package com.duapps.search.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes a search overlay when the system closes its dialogs (home or recent apps pressed): the
 * search window is released, the settings window hidden.
 */
class CloseDialogReceiver extends BroadcastReceiver {
    private final SearchFloatWindow searchWindow;
    private final FloatSettingWindow settingWindow;

    CloseDialogReceiver(SearchFloatWindow searchWindow) {
        this.searchWindow = searchWindow;
        this.settingWindow = null;
    }

    CloseDialogReceiver(FloatSettingWindow settingWindow) {
        this.searchWindow = null;
        this.settingWindow = settingWindow;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        if (searchWindow != null) {
            searchWindow.release();
        }
        if (settingWindow != null) {
            settingWindow.hide();
        }
    }
}
