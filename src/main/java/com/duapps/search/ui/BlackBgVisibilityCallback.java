/*
 * Shows the dimming background view while the search bar reports focus, and hides it otherwise.
 */
package com.duapps.search.ui;

import com.duapps.search.R;
import com.duapps.search.ui.view.OnSearchBarFocusListener;

class BlackBgVisibilityCallback implements OnSearchBarFocusListener {
    final SearchFloatWindow searchWindow;

    BlackBgVisibilityCallback(SearchFloatWindow searchWindow) {
        this.searchWindow = searchWindow;
    }

    @Override
    public void onFocusChanged(boolean visible) {
        // The view is looked up again on every call, and this is a no-op when black_bg is absent.
        // Values 0 and 4 are View.VISIBLE and View.INVISIBLE.
        if (searchWindow.rootContent.findViewById(R.id.black_bg) != null) {
            if (visible) {
                searchWindow.rootContent.findViewById(R.id.black_bg).setVisibility(0);
            } else {
                searchWindow.rootContent.findViewById(R.id.black_bg).setVisibility(4);
            }
        }
    }
}
