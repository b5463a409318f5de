package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.content.Intent;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.SwipeSettingActivity;

/**
 * The swipe settings tile: toggle opens SwipeSettingActivity over the panel, which closes.
 */
public class SwipeSettingsState extends ToggleState {

    public SwipeSettingsState(Context context) {
        super(context);
    }

    @Override
    public boolean isOn() {
        return false;
    }

    @Override
    public void toggle() {
        Intent intent = new Intent(context, SwipeSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFromSwipe", true);
        context.startActivity(intent);
        DialogController.getInstance().dismiss(true);
    }

    @Override
    public Object getTag() {
        return "swipe_settings";
    }
}
