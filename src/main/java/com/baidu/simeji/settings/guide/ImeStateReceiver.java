/*
 * Reacts to a broadcast by reading the keyboard setup state. A state of 2 finishes the guide
 * activity; any other state asks it to show the recommend guide if needed.
 */
package com.baidu.simeji.settings.guide;

import android.content.Context;
import android.content.Intent;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.components.IntentCallback;

class ImeStateReceiver implements IntentCallback {

    final GuidingForUserActivity activity;

    ImeStateReceiver(GuidingForUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an InputMethodManager the state cannot be read, so the broadcast is ignored.
        if (this.activity.inputMethodManager == null) return;
        int type = InputMethodUtils.getImeState(this.activity, this.activity.inputMethodManager);
        // 2: both setup steps are done
        if (type == 2) {
            this.activity.finish();
        } else {
            this.activity.showRecommendGuideIfNeeded();
        }
    }
}
