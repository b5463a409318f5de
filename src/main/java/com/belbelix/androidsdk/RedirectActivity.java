/*
 * Opens the URL from its launch intent in a full-screen RedirectWebView, together with optional
 * tracker lists and an ad model. It finishes itself when the web view asks to close or when no URL
 * arrives.
 */
package com.belbelix.androidsdk;

import static com.belbelix.androidsdk.logging.BelbelixLogger.BelbelixLog;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.DEBUG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class RedirectActivity extends Activity {

    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_URL_TRACKERS = "urlTrackers";
    public static final String EXTRA_AD = "AdObject";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //getting url from intent
        String url = "";
        HashMap<String, List<String>> urlTrackers = null;
        BaseModel ad = null;
        try {
            Intent intent = this.getIntent();
            url = intent.getStringExtra(EXTRA_URL);
            // Unchecked cast: a mismatched extra throws and the exception is swallowed, so url
            // keeps the value already read and the later values stay at their defaults.
            urlTrackers = (HashMap<String, List<String>>) intent.getSerializableExtra(EXTRA_URL_TRACKERS);
            ad = intent.getParcelableExtra(EXTRA_AD);
        } catch (Exception ignored) {

        }

        //sanity check
        if (TextUtils.isEmpty(url)) {
            //code: RedirectActivity - No Url passed!
            finish();
            // finish alone does not stop this method, so returning here keeps a web view from
            // being built for a finishing activity.
            return;
        }


        // The click manager comes from the shared BaseController rather than from the intent.
        final RedirectWebView wbview = new RedirectWebView(this, BaseController.getClickManager(), url, urlTrackers, ad) {
            @Override
            void onNeedToClose() {
                finish();
            }
        };

        //everything is fine
        setContentView(wbview);

        BelbelixLog(true, DEBUG, "Funnel|RedirectActivity onCreate", null, "url", url);

    }
}
