package com.daldato.lazyswipe.toggle;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Screen brightness in the system settings, as a percent, or 120 for automatic; toggle goes low,
 * middle, high, automatic.
 */
public class BrightnessState extends ToggleState {
    static final int AUTO = 120;

    public BrightnessState(Context context) {
        super(context);
    }

    @Override
    public int getValue() {
        ContentResolver resolver = context.getContentResolver();
        if (Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return AUTO;
        }
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
    }

    @Override
    public boolean isOn() {
        return getValue() == AUTO;
    }

    @Override
    public void toggle() {
        ContentResolver resolver = context.getContentResolver();
        int value = getValue();
        if (value == AUTO) {
            setManual(resolver, 25);
        } else if (value < 50) {
            setManual(resolver, 60);
        } else if (value < 100) {
            setManual(resolver, 100);
        } else {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        }
    }

    private void setManual(ContentResolver resolver, int percent) {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
    }

    @Override
    public Object getTag() {
        return "brightness";
    }
}
