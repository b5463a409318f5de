/*
 * Keeps an integer count per tag. inc starts an unseen tag at zero and then adds one, so the first
 * inc("a") returns 1. reset sets a tag back to zero, and get returns null for a tag never counted.
 */
package com.belbelix.androidsdk;

import android.support.annotation.NonNull;

import java.util.HashMap;

public class MapCounter {

    private HashMap<String, Integer> _map = new HashMap<String, Integer>();

    public Integer inc(@NonNull final String tag) {
        if (!_map.containsKey(tag))
            reset(tag);

        final int new_val = _map.get(tag) + 1;

        _map.put(tag, new_val);
        return get(tag);
    }

    public Integer get(@NonNull final String tag) {
        return _map.get(tag);
    }

    public void reset(@NonNull final String tag) {
        _map.put(tag, 0);
    }
}
