package com.daldato.lazyswipe.setting.item;

import android.content.Context;

import com.daldato.lazyswipe.R;

/**
 * The "more" indicator row, shown with the advanced row.
 */
public class MoreSettingItem extends SettingItem {

    public MoreSettingItem(Context context) {
        super(context);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_more);
    }
}
