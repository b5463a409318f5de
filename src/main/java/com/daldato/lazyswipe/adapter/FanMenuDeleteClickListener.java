/*
 * Handles a delete icon click for one fan menu position. With no callback set it does nothing;
 * otherwise it logs an event and passes the position to onItemRemoved.
 */
package com.daldato.lazyswipe.adapter;

import android.view.View;

import com.daldato.lazyswipe.toolitem.ContentItem;
import com.daldato.lazyswipe.utils.PrefUtils;

/**
 * Fan menu relative action handler.
 */
class FanMenuDeleteClickListener implements View.OnClickListener {
    final FanMenuAdapter adapter;
    final int position;

    FanMenuDeleteClickListener(FanMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionCallback == null) {
            return;
        }

        ContentItem item = (ContentItem) adapter.getItem(position);
        item.getTag();
        PrefUtils.reportEvent(adapter.getContext(), "ds_sbsdi",
                "ds_sbsdio");
        adapter.actionCallback.onItemRemoved(position);
    }
}
