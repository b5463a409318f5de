/*
 * Dismisses the voice result dialog when it is cancelled, which fires its dismiss listener and
 * closes VoiceInputActivity.
 */
package com.baidu.simeji.voice;

import android.content.DialogInterface;

class VoiceCancelListener implements DialogInterface.OnCancelListener {

    final VoiceInputActivity activity;

    VoiceCancelListener(VoiceInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
