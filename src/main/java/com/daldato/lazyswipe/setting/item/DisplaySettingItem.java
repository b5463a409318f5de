package com.daldato.lazyswipe.setting.item;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.Settings;

/**
 * The display row (when the triggers show); a click picks the auto-hide mode.
 */
public class DisplaySettingItem extends SettingItem {

    public DisplaySettingItem(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_display);
    }

    @Override
    public String getSubtitle() {
        String[] modes = context.getResources().getStringArray(R.array.duswipe_display_modes);
        int mode = Settings.getInstance().getDisplayMode();
        return modes[mode >= 0 && mode < modes.length ? mode : 0];
    }

    @Override
    public void performClick(Context context, final SettingMenuAdapter adapter, View view) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.duswipe_setting_display)
                .setSingleChoiceItems(R.array.duswipe_display_modes, Settings.getInstance().getDisplayMode(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int mode) {
                                Settings.getInstance().setDisplayMode(mode);
                                // The settings screen is in front, not a full-screen app.
                                SwipeViewManager.getInstance(context).exitFullScreen();
                                dialog.dismiss();
                                adapter.notifyDataSetChanged();
                            }
                        })
                .show();
    }
}
