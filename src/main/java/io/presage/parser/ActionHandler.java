package io.presage.parser;

import org.json.JSONObject;

/**
 * Handles the part of a server response stored under its action key.
 */
public abstract class ActionHandler {

    private final String action;

    public ActionHandler(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public abstract void onResponse(JSONObject response);
}
