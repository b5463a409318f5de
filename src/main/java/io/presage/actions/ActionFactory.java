package io.presage.actions;

import android.content.Context;

import io.presage.network.ApiClient;
import io.presage.request.QueryParams;

public class ActionFactory {

    private static final ActionFactory INSTANCE = new ActionFactory();

    public static ActionFactory getInstance() {
        return INSTANCE;
    }

    private ActionFactory() {
    }

    public Action create(Context context, ApiClient client, String type, String name, QueryParams params) {
        return new Action(context, client, type, name, params);
    }
}
