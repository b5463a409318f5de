/*
 * Wi-Fi tile with an on or off icon from the ToggleState; a tap first shows the operate image on
 * the tile, then toggles.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.toggle.ToggleState;

public class WifiItem extends SystemToggleItem {

    public WifiItem(Context context, ToggleState toggleState) {
        super(context, toggleState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_wlan;
    }

    @Override
    protected int getIconResId() {
        return toggleState.isOn() ? R.drawable.tile_wifi_on : R.drawable.tile_wifi_off;
    }

    @Override
    public void onClick(View caller) {
        // Looks up the tile's icon view under the tapped view; when it is missing, only the toggle
        // happens.
        ImageView imageView = (ImageView)caller.findViewById(R.id.image_icon);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.tile_wifi_operate);
        }
        super.onClick(caller);
    }
}
