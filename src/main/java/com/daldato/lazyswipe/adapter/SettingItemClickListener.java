/*
 * Handles a click on a settings row. Items of view type 1 never run performClick. Other items run
 * it only if the row was enabled when bound. The selection listener hears every click that is not
 * stopped early.
 */
package com.daldato.lazyswipe.adapter;

import android.view.View;
import android.widget.Toast;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.setting.item.DisplaySettingItem;
import com.daldato.lazyswipe.setting.item.SettingItem;
import com.daldato.lazyswipe.utils.Settings;

/**
 * Listen to setting item click.
 */
class SettingItemClickListener implements View.OnClickListener {
    final SettingMenuAdapter menuAdapter;
    private boolean enabled;
    private int position;

    public SettingItemClickListener(SettingMenuAdapter adapter,
                                    boolean enabled, int position) {
        this.menuAdapter = adapter;
        this.enabled = enabled;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SettingItem item = menuAdapter.items.get(position);
        // Type 1 rows skip both the enabled check and performClick and go straight to the
        // listener.
        if (item.getViewType() != 1) {
            if (!enabled) {
                // A disabled display item is silently ignored while swipe is on and display mode
                // is 1. Any other disabled row shows a toast asking to open the switch and stops.
                if (Settings.getInstance().isSwipeEnabled()
                        && item instanceof DisplaySettingItem
                        && Settings.getInstance()
                        .getDisplayMode() == 1) {
                    return;
                }
                Toast.makeText(menuAdapter.context,
                        R.string.smart_settings_open_switch, Toast.LENGTH_SHORT).show();
                return;
            }

            item.performClick(menuAdapter.context, menuAdapter, v);
        }

        if (menuAdapter.listener != null) {
            // The listener receives the item's view type, not the row position.
            menuAdapter.listener.onMenuItemSelected(item.getViewType());
        }
    }
}
