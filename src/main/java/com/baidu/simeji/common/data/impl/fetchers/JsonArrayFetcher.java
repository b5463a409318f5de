package com.baidu.simeji.common.data.impl.fetchers;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses the text of another fetcher as a JSON array; null when there is no text or it is not an
 * array.
 */
public class JsonArrayFetcher implements Fetcher<JSONArray> {
    private final Fetcher<String> source;

    public JsonArrayFetcher(Fetcher<String> source) {
        this.source = source;
    }

    @Override
    public JSONArray fetch() {
        String text = source.fetch();
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
