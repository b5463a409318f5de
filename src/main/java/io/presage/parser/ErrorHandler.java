/*
 * Handler for the 'error' action that keeps a ResponseListener as its tag and ignores every
 * response it receives.
 */
package io.presage.parser;

import io.presage.listener.ResponseListener;

import org.json.JSONObject;

public class ErrorHandler extends ActionHandler {

    private ResponseListener tag;

    public ErrorHandler(String action, ResponseListener tag) {
        super(action);
        this.tag = tag;
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
