package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.provider.Settings;

/**
 * Airplane mode; apps may not set it, so toggle opens its settings page.
 */
public class AirplaneModeState extends ToggleState {

    public AirplaneModeState(Context context) {
        super(context);
    }

    @Override
    public boolean isOn() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    @Override
    public void toggle() {
        openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
    }

    @Override
    public Object getTag() {
        return "airplane";
    }
}
