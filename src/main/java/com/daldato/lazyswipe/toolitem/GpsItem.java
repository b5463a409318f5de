/*
 * GPS tile: a fixed title, and an on or off icon chosen from the shared ToggleState each time
 * SystemToggleItem builds the icon.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class GpsItem extends SystemToggleItem {

    public GpsItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_gps;
    }

    @Override
    protected int getIconResId() {
        return toggleState.isOn() ? R.drawable.tile_gps_on : R.drawable.tile_gps_off;
    }
}
