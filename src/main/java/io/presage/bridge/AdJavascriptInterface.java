/*
 * Exposes one ad to JavaScript running in an Android WebView, since only methods marked
 * @JavascriptInterface can be called from page scripts. Event, error and action calls are passed
 * straight to the NewAd, and the getters return its fields. get serializes an overridden parameter
 * with Gson. sendVideoTrack posts a JSON payload to the tracker's "videotracking" URL. getUrl
 * fetches content on a background thread and waits at most a given time. Both of these reply with
 * a JSON string carrying "status" and "value".
 */
package io.presage.bridge;

import android.webkit.JavascriptInterface;

import okhttp3.Headers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.presage.ads.NewAd;
import io.presage.core.SdkManager;
import io.presage.model.Parameter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJavascriptInterface {

    /**
     * The ad every bridge call reads from or forwards to, fixed by the constructor.
     */
    private NewAd ad;

    public AdJavascriptInterface(NewAd ad) {
        this.ad = ad;
    }

    @JavascriptInterface
    public void onFormatEvent(String js) {
        ad.onFormatEvent(js);
    }

    @JavascriptInterface
    public void onFormatError(String errorCode, String errorMsg) {
        ad.onFormatError(errorCode, errorMsg);
    }

    @JavascriptInterface
    public String getId() {
        return ad.getId();
    }

    @JavascriptInterface
    public String getLinkUrl() {
        return ad.getLinkUrl();
    }

    @JavascriptInterface
    public String getCampaignId() {
        return ad.getCampaignId();
    }

    @JavascriptInterface
    public String getClientTrackerPattern() {
        return ad.getClientTrackerPattern();
    }

    @JavascriptInterface
    public String getAdvertiserId() {
        return ad.getAdvertiser().getId();
    }

    @JavascriptInterface
    public String getAdvertiserName() {
        return ad.getAdvertiser().getName();
    }


    @JavascriptInterface
    public String get(final String paramName) {
        // Whatever this call returns is serialized as is, and a null parameter becomes the JSON
        // text null.
        final Parameter parameter = ad.getOverridedParameter(paramName);

        Gson parameterSerializer = new Gson();
        return parameterSerializer.toJson(parameter);
    }

    @JavascriptInterface
    public void execute(final String action) {
        ad.onExecuteAction(action);
    }

    @JavascriptInterface
    public String sendVideoTrack(String event) {
        JsonObject objectResponse = new JsonObject();

        JSONObject eventJSONObject = new JSONObject();

        // The event fields are nested under "content" in the tracker's base payload, e.g. event
        // "start" gives {...,
        // "content":{"event":"start","campaign_id":...,"advert_id":...,"advertiser_id":...}}.
        JSONObject serializedEvent = SdkManager.getInstance().getTracker().getRequestInfo().buildPayload();

        try {
            eventJSONObject.put("event", event);
            eventJSONObject.put("campaign_id", ad.getCampaignId());
            eventJSONObject.put("advert_id", ad.getId());
            eventJSONObject.put("advertiser_id", ad.getAdvertiser().getId());

            serializedEvent.put("content", eventJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Headers baseRequest = SdkManager.getInstance().getTracker().getRequestInfo().buildHeaders();

        // The tracker's timeout is set from SdkManager's scale, 3 unless setScale changed it,
        // before every send.
        SdkManager.getInstance().getTracker().setTimeoutSeconds(SdkManager.getInstance().getScale());
        SdkManager.getInstance().getTracker().send(
                SdkManager.getInstance().getTracker().buildUrl("videotracking"),
                baseRequest,
                1,
                serializedEvent.toString(),
                null,
                null
        );

        // The reply is always status ok with an empty value, and nothing returned by send is read.
        objectResponse.addProperty("status", "ok");
        objectResponse.addProperty("value", "");

        return objectResponse.toString();
    }

    @JavascriptInterface
    public String getUrl(String url, long timeout) {
        JsonObject objectResponse = new JsonObject();

        // The fetch runs on a new thread while this call blocks for up to timeout milliseconds.
        // For example, with 2000 and a 3 s fetch, the TimeoutException is caught and the reply is
        // {"status":"error","value":"java.util.concurrent.TimeoutException"}.
        FutureTask<String> aResponse = new FutureTask<String>(new UrlContentFetcher(url, ad.getContext().getFilesDir()));
        new Thread(aResponse).start();
        try {
            // A null result, which the fetcher returns for a malformed URL, is stored by Gson as
            // JSON null.
            String ret = aResponse.get(timeout, TimeUnit.MILLISECONDS);
            objectResponse.addProperty("status", "ok");
            objectResponse.addProperty("value", ret);
        } catch (InterruptedException e) {
            objectResponse.addProperty("status", "error");
            objectResponse.addProperty("value", e.toString());
            e.printStackTrace();
        } catch (ExecutionException e) {
            objectResponse.addProperty("status", "error");
            objectResponse.addProperty("value", e.toString());
            e.printStackTrace();
        } catch (TimeoutException e) {
            objectResponse.addProperty("status", "error");
            objectResponse.addProperty("value", e.toString());
            e.printStackTrace();
        }

        return objectResponse.toString();
    }
}
