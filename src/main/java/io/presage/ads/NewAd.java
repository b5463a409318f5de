package io.presage.ads;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;

import io.presage.actions.Action;
import io.presage.actions.ActionFactory;
import io.presage.core.SdkManager;
import io.presage.model.Parameter;
import io.presage.request.QueryParams;

import java.util.List;
import java.util.Map;

/**
 * An ad of the server's "ad" array, read by the Gson of GsonFactory. Its own parameters override
 * its format's. Its page talks to it through AdJavascriptInterface: format events and errors are
 * sent to the event endpoint, and "close" and "click" reach the ad's controller and listeners.
 */
public class NewAd {

    private transient Context context;

    transient NewAdController controller;

    private String id;

    private String name;

    @SerializedName("campaign_id")
    private String campaignId;

    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("client_tracker_pattern")
    private String clientTrackerPattern;

    private Advertiser advertiser;

    private Format format;

    private List<Parameter> params;

    private List<Map<String, Object>> actions;

    public NewAd(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getClientTrackerPattern() {
        return clientTrackerPattern;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public Format getFormatDescriptor() {
        return format;
    }

    /**
     * @return the ad's parameter of the name, else its format's, else null
     */
    public Parameter getOverridedParameter(String name) {
        Parameter parameter = find(params, name);
        return parameter != null || format == null ? parameter : format.getParameter(name);
    }

    public <T> T getOverridedParameterValue(String name, Class<T> type) {
        return valueOf(getOverridedParameter(name), type);
    }

    public void onFormatEvent(String event) {
        QueryParams params = new QueryParams();
        params.put("type", "format");
        params.put("event", event);
        send("format_event", params);
        if ("close".equals(event) && controller != null) {
            controller.hideAd();
        } else if ("click".equals(event)) {
            context.sendBroadcast(new Intent("io.presage.ad.CLICK").putExtra("id", id));
        }
    }

    public void onFormatError(String errorCode, String errorMessage) {
        QueryParams params = new QueryParams();
        params.put("type", "error");
        params.put("error_type", errorCode);
        params.put("error_message", errorMessage);
        send("format_error", params);
    }

    /**
     * Runs the ad's action of that name: the entry of "actions" whose "name" it is.
     */
    public void onExecuteAction(String actionName) {
        if (actions == null) {
            return;
        }
        for (Map<String, Object> action : actions) {
            if (actionName.equals(action.get("name"))) {
                QueryParams params = new QueryParams();
                Object values = action.get("params");
                if (values instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
                        params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                run(String.valueOf(action.get("type")), actionName, params);
            }
        }
    }

    private void send(String name, QueryParams params) {
        run("send_event", name, params);
    }

    private void run(String type, String name, QueryParams params) {
        Action action = ActionFactory.getInstance().create(context,
                SdkManager.getInstance().getTracker(), type, name, params);
        action.setAdInfo(advertiser == null ? null : advertiser.getId(), campaignId, id);
        action.execute();
    }

    private static Parameter find(List<Parameter> parameters, String name) {
        if (parameters != null) {
            for (Parameter parameter : parameters) {
                if (parameter != null && name.equals(parameter.getName())) {
                    return parameter;
                }
            }
        }
        return null;
    }

    private static <T> T valueOf(Parameter parameter, Class<T> type) {
        Object value = parameter == null ? null : parameter.get();
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static class Advertiser {

        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The ad's format: its type ("multi_webviews", "execute", "launch_activity", ...) and
     * parameters.
     */
    public static class Format {

        private String id;

        private String name;

        private String type;

        private List<Parameter> params;

        public String getType() {
            return type;
        }

        public Parameter getParameter(String name) {
            return find(params, name);
        }

        public <T> T getParameterValue(String name, Class<T> type) {
            return valueOf(getParameter(name), type);
        }
    }
}
