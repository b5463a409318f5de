/*
 * Receives the config broadcast from PredictionFetchTask and stores the JSON under a preference
 * key per language. It also sets a changed flag that makes KeywordPredictionPopup reparse on its
 * next check. Replies for a language other than the current keyboard language are ignored.
 */
package com.baidu.simeji.prediction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.util.GzipUtils;
import com.baidu.simeji.util.LogUtils;

class PredictionReceiver extends BroadcastReceiver {
    final KeywordPredictionPopup owner;

    PredictionReceiver(KeywordPredictionPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "prediction_json")) {
            // Stays empty if decompression throws; if a config was saved before, it is then
            // overwritten with the empty string, which loadConfig treats as no config.
            String json = "";
            String language = intent.getStringExtra("prediction_language");
            if (!TextUtils.equals(language, LanguageManager.getInstance().getLanguage())) {
                return; //not match kbd language
            }
            // The flag tells whether the content extra is a gzip byte array or a plain string.
            if (intent.getBooleanExtra("prediction_gzip", false)) { //gzip
                byte[] bytes = intent.getByteArrayExtra("prediction_json_content");
                try {
                    json = GzipUtils.decompress(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else { //the returned params is raw string
                json = intent.getStringExtra("prediction_json_content");
            }

            String saved = SimejiPreference.getStringPreference(IMEManager.app, "key_prediction_config_json" + language, "");
            // The changed flag is set only when the content differs, so an identical download does
            // not force a reparse.
            if (!TextUtils.equals(json, saved)) {
                LogUtils.debugTagged(KeywordPredictionPopup.logTag, "save server prediction");
                SimejiPreference.saveStringPreference(IMEManager.app, "key_prediction_config_json" + language, json);
                SimejiPreference.saveBooleanPreference(IMEManager.app, "key_prediction_config_changed", true);
            }
        }
    }
}
