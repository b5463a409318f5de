/*
 * Caches a settings row's views. Which fields are set depends on the row's view type, and fields
 * its layout lacks stay null.
 */
package com.daldato.lazyswipe.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * View holder.
 */
class SettingMenuViewHolder {
    final SettingMenuAdapter adapter;
    TextView switchIconView;
    TextView subtitleView;
    View arrowView;
    View rootView;
    TextView titleView;
    View newBadgeView;

    SettingMenuViewHolder(SettingMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
