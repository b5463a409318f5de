/*
 * Downloads the keyword prediction config for the current keyboard language and broadcasts it,
 * limited to this app's package, for PredictionReceiver to store. The query carries the language,
 * an app version value, the SDK level and the device type. The body is gzip-compressed into a byte
 * array when compression returns a result, otherwise it is sent as the raw string, and a boolean
 * extra tells the receiver which form it got.
 */
package com.baidu.simeji.prediction;

import android.content.Intent;
import android.os.Build;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.common.data.impl.fetchers.StringFetcher;
import com.baidu.simeji.util.GzipUtils;
import com.baidu.simeji.util.LogUtils;

final class PredictionFetchTask implements Runnable {

    @Override
    public void run() {
        // Read once at the start and sent with the result, so the receiver can drop replies for a
        // language that is no longer active.
        final String language = LanguageManager.getInstance().getLanguage();
        StringBuffer sb = new StringBuffer("https://api.example/smallapp/");
        sb.append("keyword_expression").append("/androidI18n").append("/getKeywordDetail");

        sb.append("?lang=").append(language);
        sb.append("&app_version=").append(173);
        sb.append("&system_version=").append(Build.VERSION.SDK_INT);
        sb.append("&device=").append("android");
        LogUtils.debugTagged(KeywordPredictionPopup.logTag, "requestData: Url  : " + sb.toString());
        String json = new StringFetcher(sb.toString()).fetch();
        LogUtils.debugTagged(KeywordPredictionPopup.logTag, "requestData  Json: " + json);

        Intent intent = new Intent("prediction_json");
        // setPackage restricts delivery of the broadcast to this app.
        intent.setPackage(IMEManager.app.getPackageName());
        intent.putExtra("prediction_language", language);

        boolean gzip = false;
        byte[] gzipJson = null;
        try {
            gzipJson = GzipUtils.compress(json);
            if (gzipJson != null) {
                LogUtils.debugTagged(KeywordPredictionPopup.logTag, "gzip length : " + gzipJson.length);
                gzip = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a compression failure the raw string is sent instead.
            gzip = false;
        }
        intent.putExtra("prediction_gzip", gzip);
        // The extra's type follows the flag: byte[] when gzip is true, String otherwise.
        intent.putExtra("prediction_json_content", gzip ? gzipJson : json);
        IMEManager.app.sendBroadcast(intent);
    }
}
