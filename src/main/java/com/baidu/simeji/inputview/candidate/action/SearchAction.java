/*
 * Candidate-bar item that, in view type 0, opens search. If hot-word views or search history
 * exist, it shows the search popup. Otherwise it records a failed result and starts the search
 * activity with the source id. Outside view type 0 it only sends key code -16.
 */
package com.baidu.simeji.inputview.candidate.action;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.SearchSource;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.SearchStatistics;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.search.SearchViewManager;
import com.baidu.simeji.theme.Theme;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.ui.act.SearchFragmentActivity;
import com.simejikeyboard.R;

import java.util.List;

public class SearchAction extends BaseCandidateAction {
    public SearchAction() {
        setKey("candidate_search");
    }
    @Override
    public Drawable getDefaultIcon(Context context) {
        return context.getResources().getDrawable(R.drawable.icn_yahoo_search);
    }

    @Override
    public Drawable getThemedIcon(Theme theme, Context context, String colorName) {
        // The theme and colour are ignored, so this always returns the default icon.
        Drawable image = null;
        if (image == null) {
            image = getDefaultIcon(context);
        }
        return image;
    }

    @Override
    public void onAction(View view, KeyboardActionListener l) {
        if (!InputViewController.getInstance().isViewType(0)) {
            l.onCodeInput(-16, -1, -1, false);
            l.onReleaseKey(-16, false);
        } else {
            List<TextView> urlList = DuSearchSdk.getHotWordViews(IMEManager.app);
            // A null or empty hot-word list counts as no result.
            boolean hasResult = urlList != null && urlList.size() > 0;
            // History counts only when not in browser mode and the search_edittext_switch
            // preference is on (false by default).
            boolean hasHistory = !SearchViewManager.getInstance(IMEManager.app).isBrowserMode()
                    && PreferenceHelper.getBooleanPreference(IMEManager.app, "search_edittext_switch", false);
            // The popup receives both flags, and the tap ends here without starting the activity.
            if (hasResult || hasHistory) {
                SearchViewManager.getInstance(IMEManager.app).showPopup(hasResult, hasHistory);
                return;
            }
            // The failure code is 0 in browser mode and 1 otherwise.
            if (SearchViewManager.getInstance(IMEManager.app).isBrowserMode()) {
                SearchStatistics.recordSearchResult("fail", 0);
            } else {
                SearchStatistics.recordSearchResult("fail", 1);
            }
            Intent SearchActivity = new Intent(IMEManager.app, SearchFragmentActivity.class);
            // Android requires this flag when the starting context is not an activity.
            SearchActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // SearchSource.id is passed both as a string and as an int.
            bundle.putString("searchSourceTagKey", Integer.toString(SearchSource.id));
            bundle.putInt("searchSidKey", SearchSource.id);
            SearchActivity.putExtra("yahooBundleKey", bundle);
            IMEManager.app.startActivity(SearchActivity);
            // The launch is recorded with the current browser mode and source 3.
            SearchStatistics.recordSearchLaunch(SearchViewManager.getInstance(IMEManager.app)
                    .isBrowserMode(), 3);
        }
    }
}
