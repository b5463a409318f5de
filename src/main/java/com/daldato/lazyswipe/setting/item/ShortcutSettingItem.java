package com.daldato.lazyswipe.setting.item;

import android.content.Context;
import android.view.View;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.dialog.AppPickerDialog;
import com.daldato.lazyswipe.dialog.AppPickerListener;
import com.daldato.lazyswipe.utils.Settings;

import java.util.List;

/**
 * The shortcuts row: the favourite apps of the panel, picked in AppPickerDialog.
 */
public class ShortcutSettingItem extends SettingItem {

    public ShortcutSettingItem(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_shortcut);
    }

    @Override
    public void performClick(Context context, SettingMenuAdapter adapter, View view) {
        AppPickerDialog picker = new AppPickerDialog(context, Settings.getInstance().getFavoriteApps());
        picker.setOnAppsPickedListener(new AppPickerListener() {
            @Override
            public void onAppsPicked(List<String> apps) {
                Settings.getInstance().setFavoriteApps(apps);
            }
        });
        picker.show();
    }
}
