package com.daldato.lazyswipe.setting.item;

import android.content.Context;

import com.daldato.lazyswipe.R;

/**
 * The advanced row, a switch row shown only when advanced settings are enabled.
 */
public class AdvancedSettingItem extends SettingItem {

    public AdvancedSettingItem(Context context) {
        super(context);
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_advanced);
    }
}
