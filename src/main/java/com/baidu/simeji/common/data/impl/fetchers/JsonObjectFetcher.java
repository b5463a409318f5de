package com.baidu.simeji.common.data.impl.fetchers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the text of another fetcher as a JSON object; null when there is no text or it is not
 * an object.
 */
public class JsonObjectFetcher implements Fetcher<JSONObject> {
    private final Fetcher<String> source;

    public JsonObjectFetcher(Fetcher<String> source) {
        this.source = source;
    }

    @Override
    public JSONObject fetch() {
        String text = source.fetch();
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
