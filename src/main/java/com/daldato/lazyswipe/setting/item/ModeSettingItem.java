package com.daldato.lazyswipe.setting.item;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.adapter.SettingMenuAdapter;
import com.daldato.lazyswipe.dialog.TriggerModeDialog;
import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.Settings;

/**
 * The trigger mode row; a click opens TriggerModeDialog, which stores the chosen mode.
 */
public class ModeSettingItem extends SettingItem {
    private static final int[] MODE_NAMES = {
            R.string.duswipe_trigger_mode_trigger_from_bottom_only,
            R.string.duswipe_trigger_mode_float_helper_only,
            R.string.duswipe_trigger_mode_float_helper_and_trigger_from_corner
    };
    private final boolean fromSwipe;

    public ModeSettingItem(Context context, boolean fromSwipe) {
        super(context);
        this.fromSwipe = fromSwipe;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_setting_mode);
    }

    @Override
    public String getSubtitle() {
        int mode = Settings.getInstance().getTriggerMode();
        return context.getString(MODE_NAMES[mode >= 0 && mode < MODE_NAMES.length ? mode : 0]);
    }

    /**
     * The new badge shows when the screen was opened from the panel and the new mode is unseen.
     */
    @Override
    public boolean isNew() {
        return fromSwipe && Settings.getInstance().shouldShowTriggerModeNewTag();
    }

    @Override
    public void performClick(Context context, final SettingMenuAdapter adapter, View view) {
        final TriggerModeDialog dialog = new TriggerModeDialog(context);
        dialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int mode) {
                dialog.dismiss();
                SwipeViewManager.getInstance(context).refresh();
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
