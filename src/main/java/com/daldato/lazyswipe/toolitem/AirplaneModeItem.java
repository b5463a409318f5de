/*
 * Airplane-mode tile: a fixed title, and an on or off icon chosen from the shared ToggleState each
 * time SystemToggleItem asks, so the icon follows the current state.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class AirplaneModeItem extends SystemToggleItem {

    public AirplaneModeItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_airplane;
    }

    @Override
    protected int getIconResId() {
        return toggleState.isOn() ? R.drawable.tile_airplane_on : R.drawable.tile_airplane_off;
    }
}
