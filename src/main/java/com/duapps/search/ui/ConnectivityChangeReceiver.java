/*
 * Handles connectivity broadcasts for a SearchFloatWindow. Once the network comes back after a
 * broadcast has already arrived, it drops the no-network view. If nothing is shown yet, it builds
 * the suggestion panel that the constructor builds when online and wires it to the window's shared
 * callbacks.
 */
package com.duapps.search.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duapps.search.internal.utils.NetworkUtils;
import com.duapps.search.ui.view.SuggestPanel;

class ConnectivityChangeReceiver extends BroadcastReceiver {
    final SearchFloatWindow searchWindow;

    ConnectivityChangeReceiver(SearchFloatWindow searchWindow) {
        this.searchWindow = searchWindow;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The first broadcast only sets connectedOnce at the end, so it never rebuilds anything;
        // later broadcasts act only while a network is available.
        if (searchWindow.connectedOnce && NetworkUtils.isNetworkAvailable(context)) {
            if (searchWindow.homeView != null) {
                searchWindow.homeView.destroy();
            }

            // Built only if missing and no results show: a window that started online already has
            // its panel or its result page, and nothing is added over it.
            if (searchWindow.suggestPanel == null && searchWindow.resultView == null) {
                // These are the same keys and values the window's constructor passes, so the panel
                // gets the window's source tag and sid.
                Bundle bundle = new Bundle();
                bundle.putString("sourceTagKey", searchWindow.sourceTag);
                bundle.putInt("sidKey", searchWindow.searchSid);
                searchWindow.suggestPanel = new SuggestPanel(searchWindow.appContext, bundle);
                searchWindow.suggestView = searchWindow.suggestPanel.createView(searchWindow.rootContent);
                // Listeners are attached only when a view was created and added.
                if (searchWindow.suggestView != null) {
                    searchWindow.resultContainer.addView(searchWindow.suggestView);
                    searchWindow.suggestPanel.setSearchListener(searchWindow.searchViewCallback);
                    searchWindow.suggestPanel.setDismissListener(searchWindow.dismissCallback);
                    searchWindow.suggestPanel.setExitListener(searchWindow.exitCallback);
                }
            }
        }
        searchWindow.connectedOnce = true;
    }
}
