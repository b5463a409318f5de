/*
 * Finishes VoiceInputActivity whenever its result dialog goes away, whether from a pick, a cancel
 * or any other dismissal.
 */
package com.baidu.simeji.voice;

import android.content.DialogInterface;

class VoiceDismissListener implements DialogInterface.OnDismissListener {

    final VoiceInputActivity activity;

    VoiceDismissListener(VoiceInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
