package com.daldato.lazyswipe.toggle;

import android.content.Context;
import android.provider.Settings;

/**
 * Auto-rotation in the system settings.
 */
public class RotationState extends ToggleState {

    public RotationState(Context context) {
        super(context);
    }

    @Override
    public boolean isOn() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void toggle() {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, isOn() ? 0 : 1);
    }

    @Override
    public Object getTag() {
        return "rotation";
    }
}
