package com.baidu.simeji.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the popup's search box as used for typing, so hidePopup logs the box-use statistic once.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchViewManager owner;

    SearchTextWatcher(SearchViewManager manager) {
        owner = manager;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.hasInteracted = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
