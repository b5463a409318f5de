package com.daldato.lazyswipe.setting.item;

import android.content.Context;
import android.view.View;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.dialog.SilentAppDialog;

/**
 * The silent apps row; a click opens SilentAppDialog.
 */
public class AppsSettingItem extends SettingItem {

    public AppsSettingItem(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.slient_app_dialog_title);
    }

    @Override
    public void performClick(Context context, SettingMenuAdapter adapter, View view) {
        new SilentAppDialog(context).show();
    }
}
