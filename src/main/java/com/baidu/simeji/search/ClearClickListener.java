/*
 * Clears the text of the owning SearchViewManager's shared search field whenever the attached view
 * is clicked.
 */
package com.baidu.simeji.search;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final SearchViewManager owner;

    ClearClickListener(SearchViewManager manager) {
        owner = manager;
    }

    @Override
    public void onClick(View v) {
        owner.searchEdit.getText().clear();
    }
}
