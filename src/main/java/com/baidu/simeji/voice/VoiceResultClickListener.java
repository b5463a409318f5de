/*
 * Handles a tap on one recognizer phrase in the result dialog. The phrase at the tapped position
 * is saved to preferences and set as the activity's OK result. Dismissing the dialog triggers its
 * dismiss listener, which finishes the activity.
 */
package com.baidu.simeji.voice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

class VoiceResultClickListener implements DialogInterface.OnClickListener {

    final VoiceInputActivity activity;
    final List results;

    VoiceResultClickListener(VoiceInputActivity activity, List results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        // which is a valid index into results because the dialog's adapter was built from the same
        // list.
        String word = (String) results.get(which);
        intent.putExtra("voice_input_replace", word);
        activity.saveReplaceText("voice_input_replace", word);
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
