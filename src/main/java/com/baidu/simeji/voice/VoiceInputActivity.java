/*
 * Asks the system speech recognizer for free-form speech in the keyboard's current language and
 * hands back the chosen phrase. A single result is returned at once. Several results are shown in
 * a cancelable list dialog: its click listener records the picked phrase, and its dismiss listener
 * finishes the activity. The phrase goes into the result intent under voice_input_replace and is
 * also saved under the same key in the multi-process preferences.
 */
package com.baidu.simeji.voice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import java.util.List;

public class VoiceInputActivity extends Activity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent();
		intent.setAction(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                LanguageManager.getInstance().getLanguage());
        try {
            // Request code 110 is checked again in onActivityResult. If starting the recognizer
            // throws, the exception is only printed and the activity stays open.
            startActivityForResult(intent, 110);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        IMEManager.watch(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

    @SuppressWarnings("unchecked")
    @Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		// A cancel, a failure, missing data or another request code closes the activity without
		// setting a result.
		if (data==null || resultCode != RESULT_OK || requestCode != 110) {
			finish();
			return ;
		}

		final List<String> results = data
				.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

        // An empty list finishes with no result, exactly one phrase is returned directly, and two
        // or more fall through to the choice dialog.
        if (results.size() != 0){
            if (results.size() == 1) {
                Intent intent = new Intent();
                String word = results.get(0);
                intent.putExtra("voice_input_replace", word);
                saveReplaceText("voice_input_replace", word);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        else {
            finish();
            return;
        }

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
        ListAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_list_item, results);
		builder.setAdapter(adapter, new VoiceResultClickListener(this, results));
        builder.setOnCancelListener(new VoiceCancelListener(this));
		AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new VoiceDismissListener(this));
		dialog.show();
	}

    /**
     * Package-private so that VoiceResultClickListener can store the phrase the user picked.
     */
    final void saveReplaceText(String key, String value) {
        SimejiMultiProcessPreference.saveStringPreference(this, key, value);
    }
}
