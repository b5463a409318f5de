/*
 * Closes the owning SearchViewManager's popup when the attached view is clicked, by delegating to
 * its hidePopup method.
 */
package com.baidu.simeji.search;

import android.view.View;

class SearchToggleListener implements View.OnClickListener {
    final SearchViewManager owner;

    SearchToggleListener(SearchViewManager manager) {
        owner = manager;
    }

    @Override
    public void onClick(View v) {
        owner.hidePopup();
    }
}
