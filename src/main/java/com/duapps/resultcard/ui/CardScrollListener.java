package com.duapps.resultcard.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps the rope fastened to the list header while the cards scroll.
 */
class CardScrollListener implements AbsListView.OnScrollListener {
    final MultiCardResultPageLayout layout;

    CardScrollListener(MultiCardResultPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (firstVisibleItem == 0 && first != null) {
            layout.setResultAreaTopMargin(first.getTop());
        }
    }
}
