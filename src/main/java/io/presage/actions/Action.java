package io.presage.actions;

import android.content.Context;

import io.presage.long_.SerialExecutor;
import io.presage.network.ApiClient;
import io.presage.request.QueryParams;
import io.presage.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One thing the SDK does for an ad. "send_event" posts the event, with the ad it is about, to the
 * event endpoint on a worker thread.
 */
public class Action {

    private static final String TAG = Action.class.getSimpleName();

    private final Context context;
    private final ApiClient client;
    private final String type;
    private final String name;
    private final QueryParams params;
    private String advertiserId;
    private String campaignId;
    private String adId;

    Action(Context context, ApiClient client, String type, String name, QueryParams params) {
        this.context = context;
        this.client = client;
        this.type = type;
        this.name = name;
        this.params = params == null ? new QueryParams() : params;
    }

    public void setAdInfo(String advertiserId, String campaignId, String adId) {
        this.advertiserId = advertiserId;
        this.campaignId = campaignId;
        this.adId = adId;
    }

    public void setError(String errorType, String errorMessage) {
        params.put("error_type", errorType);
        params.put("error_message", errorMessage);
    }

    public void execute() {
        if (!"send_event".equals(type) || client == null) {
            Logger.warn(TAG, "cannot execute " + type + " " + name);
            return;
        }
        final JSONObject payload = client.getRequestInfo().buildPayload();
        try {
            JSONObject content = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                content.put(entry.getKey(), entry.getValue());
            }
            content.put("name", name);
            content.put("advertiser_id", advertiserId);
            content.put("campaign_id", campaignId);
            content.put("advert_id", adId);
            payload.put("content", content);
        } catch (JSONException e) {
            Logger.error(TAG, "bad event", e);
            return;
        }
        SerialExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                client.send("event", 1, payload.toString(), null);
            }
        });
    }
}
