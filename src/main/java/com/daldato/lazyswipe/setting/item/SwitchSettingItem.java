package com.daldato.lazyswipe.setting.item;

import android.content.Context;
import android.view.View;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.config.SilentAppConfig;
import com.daldato.lazyswipe.ui.SwipeViewManager;

/**
 * The swipe on/off switch; its state is the row's enabled state.
 */
public class SwitchSettingItem extends SettingItem {

    public SwitchSettingItem(Context context) {
        super(context);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_switch);
    }

    @Override
    public String getSubtitle() {
        return context.getString(isEnabled() ? R.string.duswipe_setting_switch_on : R.string.duswipe_setting_switch_off);
    }

    @Override
    public void performClick(Context context, SettingMenuAdapter adapter, View view) {
        SilentAppConfig.getInstance().setSwitchOn(!isEnabled());
        SwipeViewManager.getInstance(context).refresh();
        adapter.notifyDataSetChanged();
    }
}
