package com.baidu.simeji.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.simeji.SearchStatistics;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.stats.SearchStatsTracker;
import com.duapps.search.internal.utils.ScreenUtils;
import com.duapps.search.ui.act.SearchFragmentActivity;
import com.simejikeyboard.R;

/**
 * Opens the search activity for one hotword, then hides the keyboard if the IME is available.
 */
class HotwordClickListener implements View.OnClickListener {
    final BaseBuzzCardView card;
    final TextView textView;

    HotwordClickListener(BaseBuzzCardView card, TextView textView) {
        this.card = card;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The card's listener hears the click before the search activity starts.
        if (card.customClickListener != null) {
            card.customClickListener.onCardClick();
        }
        SearchStatsTracker.getInstance(card.context).reportHotWordClick();
        // The listener is set only on textView itself, so v and textView are the same view.
        TextView view = (TextView) v;
        Object searchUrlTag = view.getTag(R.id.hotword_item_url_id);
        String searchUrlOrg;
        // A URL stored in the view tag takes precedence. Otherwise the word's text is appended to
        // a base search URL.
        if (searchUrlTag != null) {
            searchUrlOrg = ScreenUtils.decorateUrl(card.context, (String) searchUrlTag);
        } else {
            searchUrlOrg = ScreenUtils.getSearchUrl(card.context, SearchSessionManager.getInstance(card.context).getSearchEngine()) + Uri.encode(view.getText().toString());
        }
        String searchUrl = ScreenUtils.decorateUrl(card.context, searchUrlOrg);
        Intent intent = new Intent(card.context, SearchFragmentActivity.class);
        // startActivity from a context that is not an Activity throws unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("searchUrl", searchUrl);
        bundle.putString("searchContentKey", textView.getText().toString());
        bundle.putInt("searchSidKey", com.android.inputmethod.latin.SearchSource.id);
        bundle.putString("searchSourceTagKey", Integer.toString(com.android.inputmethod.latin.SearchSource.id));
        bundle.putBoolean("swdbto_key", true);
        intent.putExtra("yahooBundleKey", bundle);
        card.context.startActivity(intent);
        SearchStatistics.logHotwordClick(SearchViewManager.getInstance(card.context).isBrowserMode(),
                DuSearchSdk.getHotWordSource(card.context), "word");
        SimejiIME simeji = InputViewController.getInstance().getIme();
        if (simeji != null) {
            simeji.closeKeyboard();
        }
    }
}
