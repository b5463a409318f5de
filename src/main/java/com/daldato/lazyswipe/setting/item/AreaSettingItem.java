package com.daldato.lazyswipe.setting.item;

import android.content.Context;

import com.daldato.lazyswipe.R;

/**
 * The trigger area row.
 */
public class AreaSettingItem extends SettingItem {

    public AreaSettingItem(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_area);
    }
}
