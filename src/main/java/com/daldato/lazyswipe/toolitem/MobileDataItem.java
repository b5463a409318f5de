/*
 * Mobile-data tile: its icon shows off whenever NetworkUtil reports no mobile data support, and
 * otherwise follows the ToggleState.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;
import com.daldato.lazyswipe.util.NetworkUtil;

public class MobileDataItem extends SystemToggleItem {

    public MobileDataItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_data;
    }

    @Override
    protected int getIconResId() {
        // Example: supported and on gives tile_mobile_on, while unsupported gives tile_mobile_off
        // whatever the state is.
        return !NetworkUtil.isMobileDataSupported(context) ? R.drawable.tile_mobile_off :
                toggleState.isOn() ? R.drawable.tile_mobile_on : R.drawable.tile_mobile_off;
    }
}
