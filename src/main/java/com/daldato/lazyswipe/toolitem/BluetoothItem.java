/*
 * Bluetooth tile built on SystemToggleItem: it picks its on or off icon from the ToggleState and
 * puts a transitional image on the tile when tapped.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class BluetoothItem extends SystemToggleItem {

    public BluetoothItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_bluetooth;
    }

    @Override
    protected int getIconResId() {
        return toggleState.isOn() ? R.drawable.tile_bluetooth_on : R.drawable.tile_bluetooth_off;
    }

    @Override
    public void onClick(View caller) {
        // Sets the operate image on the tapped tile's icon view before toggling; if the view has
        // no such child, only the toggle runs.
        ImageView imageView = (ImageView)caller.findViewById(R.id.image_icon);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.tile_bluetooth_operate);
        }
        super.onClick(caller);
    }
}
