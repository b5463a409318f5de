/*
 * Handles the editor's search action for the search box that SearchViewManager owns. It turns the
 * typed text into a search URL, opens SearchFragmentActivity with that URL and the query, then
 * marks the box as used and records the search. Other editor actions pass through unchanged.
 */
package com.baidu.simeji.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.inputmethod.latin.SearchSource;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.SearchStatistics;
import com.baidu.simeji.util.LogUtils;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.utils.ScreenUtils;
import com.duapps.search.ui.act.SearchFragmentActivity;

class SearchActionListener implements TextView.OnEditorActionListener {
    final SearchViewManager owner;

    SearchActionListener(SearchViewManager manager) {
        owner = manager;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = owner.searchEdit.getText().toString();
            // The encoded query text is appended to the selected engine's base URL.
            String url = ScreenUtils.getSearchUrl(owner.context,
                    SearchSessionManager.getInstance(owner.context).getSearchEngine()) + Uri.encode(query);

            Intent searchIntent = new Intent(IMEManager.app, SearchFragmentActivity.class);
            searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every extra travels inside one nested Bundle stored under a single intent key; the
            // source id is stored twice, once as a string and once as an int, under separate keys.
            Bundle bd = new Bundle();
            bd.putBoolean("swdbto_key", true);
            String sidKey = "searchSidKey";
            String reportSource = Integer.toString(SearchSource.id);
            bd.putString("searchSourceTagKey", reportSource);
            bd.putInt(sidKey, SearchSource.id);
            bd.putString("searchUrl", url);
            bd.putString("searchContentKey", query);
            searchIntent.putExtra("yahooBundleKey", bd);
            IMEManager.app.startActivity(searchIntent);
            LogUtils.debugTagged("SearchViewManager", "跳转url==" + url);

            // These run only after the activity has been started; the query, the owner's package
            // name and a fixed event name go to SearchStatistics.
            owner.usedSearchBox = true;
            SearchStatistics.recordSearch(owner.context, query, owner.packageName, "statistics_search");
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs, even after a search was launched.
        return false;
    }
}
