package com.baidu.simeji.dictionary;

import com.baidu.simeji.common.data.impl.fetchers.Fetcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the dictionary list. Unlike ServerJsonConverter it keeps the whole reply
 * {"errno":..,"data":..}: DictionaryManager2 stores it as the list file, which is read back with
 * its envelope. A reply that is not a JSON object (an error page, say) gives null.
 */
public class DictFetchTask implements Fetcher<String> {
    private final Fetcher<String> source;

    public DictFetchTask(Fetcher<String> source) {
        this.source = source;
    }

    @Override
    public String fetch() {
        String text = source.fetch();
        if (text == null) {
            return null;
        }
        try {
            new JSONObject(text);
            return text;
        } catch (JSONException e) {
            return null;
        }
    }
}
