/*
 * Receives the picker's result for FavoriteAppAddItem: it saves the list as the new favorites,
 * reports the list joined into one string, then refreshes the dialog through DialogController.
 */
package com.daldato.lazyswipe.toolitem;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.dialog.AppPickerListener;
import com.daldato.lazyswipe.utils.AppListUtils;
import com.daldato.lazyswipe.utils.PrefUtils;

import java.util.List;

class FavoriteAppPickListener implements AppPickerListener {

    final FavoriteAppAddItem item;

    FavoriteAppPickListener(FavoriteAppAddItem item) {
        this.item = item;
    }

    @Override
    public void onAppsPicked(List<String> apps) {
        item.settings.setFavoriteApps(apps);
        PrefUtils.reportEvent(item.context.getApplicationContext(),
                "ds_faebk",
                AppListUtils.join(apps));
        DialogController.getInstance().refresh();
    }
}
