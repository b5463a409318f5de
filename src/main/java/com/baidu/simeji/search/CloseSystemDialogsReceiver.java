package com.baidu.simeji.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hides the search popup when the system closes its dialogs (home or recent apps pressed).
 */
class CloseSystemDialogsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            SearchViewManager.getInstance(context).hidePopup();
        }
    }
}
