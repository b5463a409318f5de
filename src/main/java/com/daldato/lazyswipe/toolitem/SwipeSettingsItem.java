/*
 * Swipe-settings tile that reuses SystemToggleItem for its toggle and adds a one-time marker in
 * the Settings flags.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.view.View;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;
import com.daldato.lazyswipe.utils.Settings;

public class SwipeSettingsItem extends SystemToggleItem {

    public SwipeSettingsItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_swipe_setting;
    }

    @Override
    protected int getIconResId() {
        // lowest bit is set once this item has been clicked
        int ifFirst = Settings.getInstance().getFlags() & 0x01;
        // Example: flags of 6 have bit 0 clear, so the show variant is returned; after a click
        // they become 7 and the plain icon is used.
        if (ifFirst == 1) {
            return R.drawable.tile_swipe_settings;
        } else {
            return R.drawable.tile_swipe_settings_show;
        }
    }

    @Override
    public void onClick(View caller) {
        super.onClick(caller);
        int settings = Settings.getInstance().getFlags();
        // Sets only bit 0; all other flag bits are kept.
        settings = settings | 0x01;
        Settings.getInstance().setFlags(settings);

    }
}
