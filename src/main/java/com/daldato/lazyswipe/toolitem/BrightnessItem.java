/*
 * Brightness tile whose icon reflects the level held in the ToggleState value.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class BrightnessItem extends SystemToggleItem {

    public BrightnessItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_brightness;
    }

    @Override
    protected int getIconResId() {
        // Every branch below overwrites this default.
        int iconResId = R.drawable.tile_brightness_auto;
        int brightness = toggleState.getValue();
        // 120 stands for automatic brightness
        if (brightness == 120) {
            iconResId = R.drawable.tile_brightness_auto;
        } else if (brightness >= 100) {
            // Any value of 100 or more other than 120, such as 100 or 121, selects the high icon;
            // 50 to 99 selects mid; anything lower, including negatives, selects low. For example,
            // 75 gives mid.
            iconResId = R.drawable.tile_brightness_high;
        } else if (brightness >= 50) {
            iconResId = R.drawable.tile_brightness_mid;
        } else {
            iconResId = R.drawable.tile_brightness_low;
        }
        return iconResId;
    }
}
