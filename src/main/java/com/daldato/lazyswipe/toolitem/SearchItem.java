/*
 * Tile that opens the search screen. A tap reports an event, starts SearchFragmentActivity in a
 * new task with a Bundle of search parameters, and closes the dialog through DialogController.
 * Title, icon and tag are fixed.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.ad.extra.SearchConstants;
import com.daldato.lazyswipe.utils.PrefUtils;
import com.duapps.search.ui.act.SearchFragmentActivity;

public class SearchItem implements ContentItem {

    private Context context;

    public SearchItem(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_tool_item_search);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.swipe_tool_search);
    }

    @Override
    public Object getTag() {
        return "search";
    }

    @Override
    public boolean isAddButton() {
        return false;
    }

    @Override
    public void onClick(View caller) {
        PrefUtils.reportEvent(context,
                "ds_tsk",
                "ds_tscv");
        Intent searchIntent = new Intent(context, SearchFragmentActivity.class);

        // Required because the context need not be an Activity.
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        /************************** yahoo search param *****************************/

        bundle.putString("searchSourceTagKey", Integer.toString(SearchConstants.SEARCH_SOURCE_TAG));

        // The search parameters travel as one nested Bundle under this key rather than as separate
        // extras.
        searchIntent.putExtra("yahooBundleKey", bundle);

        /************************** yahoo search param *****************************/

        bundle.putInt("searchSidKey", SearchConstants.SEARCH_SID);

        // The launch comes first and the dismiss second, so if startActivity throws, the dialog
        // stays open.
        context.startActivity(searchIntent);

        DialogController.getInstance().dismiss(true);
    }
}
