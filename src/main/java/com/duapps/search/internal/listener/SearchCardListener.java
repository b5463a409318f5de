package com.duapps.search.internal.listener;

import android.widget.TextView;

import java.util.List;

/**
 * Told on the main thread when the hot words asked for through DuSearchSdk.loadHotWords arrive.
 */
public interface SearchCardListener {
    void onLoadFailed(int statusCode);

    void onCardsLoaded(List<TextView> buzzCards);
}
