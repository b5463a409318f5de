/*
 * Receives hot word loading results. On success or error it posts a hot word update to the window
 * manager's handler, so the update runs on that handler's thread rather than the caller's.
 */
package com.daldato.lazyswipe;

import android.widget.TextView;

import com.daldato.lazyswipe.utils.Logger;
import com.duapps.search.internal.hotword.HotWordCallback;

import java.util.List;

/**
 * Callback handler.
 */
class SearchHotWordCallback implements HotWordCallback {
    final SwipeWindowManager owner;

    SearchHotWordCallback(SwipeWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(List<TextView> searchBoxList) {
        if (Logger.DEBUG) {
            Logger.debug("DuSwipeWindowMgr", "Load Search Hot Word Success");
        }
        // A null or empty list keeps the previously stored views, but the update is still posted.
        if (searchBoxList != null && searchBoxList.size() > 0) {
            owner.hotWordViews = searchBoxList;
        }
        owner.handler.post(new SearchSuccessRunnable(this));
    }

    @Override
    public void onError(int msg) {
        if (Logger.DEBUG) {
            Logger.debug("DuSwipeWindowMgr", "Load Search Hot Word error msg="
                    + msg);
        }
        owner.handler.post(new SearchErrorRunnable(this));
    }
}
