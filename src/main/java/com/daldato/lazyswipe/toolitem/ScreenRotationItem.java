/*
 * Screen-rotation tile: a fixed title, and an on or off icon picked from the ToggleState every
 * time SystemToggleItem loads the icon.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class ScreenRotationItem extends SystemToggleItem {

    public ScreenRotationItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_rotation;
    }

    @Override
    protected int getIconResId() {
        return toggleState.isOn() ? R.drawable.tile_screen_rotation_on : R.drawable.tile_screen_rotation_off;
    }
}
