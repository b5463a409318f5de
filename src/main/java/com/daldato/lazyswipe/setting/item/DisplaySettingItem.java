package com.daldato.lazyswipe.setting.item;

import android.content.Context;

import com.daldato.lazyswipe.R;

/**
 * The display row (when the triggers show).
 */
public class DisplaySettingItem extends SettingItem {

    public DisplaySettingItem(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_display);
    }
}
