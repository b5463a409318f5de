package com.duapps.search.internal.hotword;

import android.widget.TextView;

import java.util.List;

/**
 * Receives the hot word views for the swipe panel's search box, or the error code of a failed load.
 */
public interface HotWordCallback {
    void onLoaded(List<TextView> searchBoxList);

    void onError(int msg);
}
