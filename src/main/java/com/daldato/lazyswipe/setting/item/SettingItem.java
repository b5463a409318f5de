package com.daldato.lazyswipe.setting.item;

import android.content.Context;
import android.view.View;

import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.utils.Settings;

/**
 * One row of the swipe settings list. View types: 0 a normal row with subtitle and arrow, 1 an
 * indicator, 2 a control row with switch and subtitle, 3 a switch row.
 */
public abstract class SettingItem {
    protected final Context context;

    protected SettingItem(Context context) {
        this.context = context;
    }

    public int getViewType() {
        return 0;
    }

    public abstract String getTitle();

    public String getSubtitle() {
        return null;
    }

    /**
     * Rows other than the switch work only while swipe is on.
     */
    public boolean isEnabled() {
        return Settings.getInstance().isSwipeEnabled();
    }

    public boolean isNew() {
        return false;
    }

    public void performClick(Context context, SettingMenuAdapter adapter, View view) {
    }
}
