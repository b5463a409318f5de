package com.baidu.simeji.common.data.impl.fetchers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unwraps the servers' reply envelope {"errno": 0, "data": ...}: returns the data section as text
 * when errno is 0, and null for any other errno, a reply without data, or text that is not JSON.
 */
public class ServerJsonConverter implements Fetcher<String> {
    private final Fetcher<String> source;

    public ServerJsonConverter(Fetcher<String> source) {
        this.source = source;
    }

    @Override
    public String fetch() {
        String text = source.fetch();
        if (text == null) {
            return null;
        }
        try {
            JSONObject reply = new JSONObject(text);
            if (reply.optInt("errno", -1) != 0 || !reply.has("data") || reply.isNull("data")) {
                return null;
            }
            return String.valueOf(reply.get("data"));
        } catch (JSONException e) {
            return null;
        }
    }
}
