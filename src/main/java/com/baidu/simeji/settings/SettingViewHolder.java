/*
 * Caches a settings row's icon and title views so SettingAdapter can rebind recycled rows without
 * lookups.
 */
package com.baidu.simeji.settings;

import android.widget.ImageView;
import android.widget.TextView;

class SettingViewHolder {
    final SettingAdapter adapter;

    ImageView iconView;
    TextView titleView;

    SettingViewHolder(SettingAdapter adapter) {
        this.adapter = adapter;
    }
}
