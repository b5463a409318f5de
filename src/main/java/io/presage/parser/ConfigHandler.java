package io.presage.parser;

import io.presage.helper.ActionCallback;

import org.json.JSONObject;

/**
 * Handles a "profig" or "force" answer: the SDK configuration it carries.
 */
public class ConfigHandler extends ActionHandler {

    private ActionCallback callback;

    private JSONObject config;

    public ConfigHandler(String action, ActionCallback callback) {
        super(action);
        this.callback = callback;
    }

    /**
     * Keeps the configuration under this handler's action key.
     */
    @Override
    public void onResponse(JSONObject response) {
        config = response.optJSONObject(getAction());
    }
}
