/*
 * Ring-mode tile whose title and icon both follow the mode number held in the ToggleState value.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class RingModeItem extends SystemToggleItem {

    public RingModeItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    // Mode values: 1 vibrate, 2 ring, 3 silent
    @Override
    protected int getTitleResId() {
        int titleResId = R.string.item_sound;
        // Value 3 gives the silent title; any value outside 1 to 3 keeps the default, which
        // matches mode 2.
        switch (toggleState.getValue()) {
            case 2:
                titleResId = R.string.item_sound;
                break;
            case 3:
                titleResId = R.string.item_sound_slient;
                break;
            case 1:
                titleResId = R.string.item_sound_vibrate;
                break;
        }
        return titleResId;
    }

    @Override
    protected int getIconResId() {
        int iconResId = R.drawable.tile_ring_on;
        // The icon uses the same mapping: 2 gives ring on, 3 ring off, 1 vibrate on, and unknown
        // values fall back to ring on.
        switch (toggleState.getValue()) {
            case 2:
                iconResId = R.drawable.tile_ring_on;
                break;
            case 3:
                iconResId = R.drawable.tile_ring_off;
                break;
            case 1:
                iconResId = R.drawable.tile_vibrate_on;
                break;
        }
        return iconResId;
    }
}
