package com.baidu.simeji.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.simeji.SearchStatistics;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.ui.act.SearchFragmentActivity;

/**
 * Opens the search activity with no query when the "more" icon on the second row is tapped, then
 * hides the keyboard.
 */
class MoreClickListener implements View.OnClickListener {
    final BuzzItemSwipeLayout layout;

    MoreClickListener(BuzzItemSwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Unlike a hotword click, no searchUrl or content key is passed, and the card's custom
        // listener is not called.
        Intent intent = new Intent(layout.context, SearchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchSourceTagKey", Integer.toString(com.android.inputmethod.latin.SearchSource.id));
        bundle.putInt("searchSidKey", com.android.inputmethod.latin.SearchSource.id);
        intent.putExtra("yahooBundleKey", bundle);
        // Required because the context comes from a view and may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        layout.context.startActivity(intent);
        SearchStatistics.logHotwordClick(SearchViewManager.getInstance(layout.context).isBrowserMode(),
                DuSearchSdk.getHotWordSource(layout.context), "more");
        SimejiIME simeji = InputViewController.getInstance().getIme();
        if (simeji != null) {
            simeji.closeKeyboard();
        }
    }
}
