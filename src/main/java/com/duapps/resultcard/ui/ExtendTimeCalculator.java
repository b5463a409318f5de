package com.duapps.resultcard.ui;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Battery time (seconds) that low-power settings win: a dimmer screen and a shorter screen
 * timeout than the current ones.
 */
public class ExtendTimeCalculator {
    /** Seconds of battery per brightness step (0-255) saved. */
    private static final double SECONDS_PER_BRIGHTNESS = 30;
    /** Seconds of battery per second of screen timeout above 30 s. */
    private static final double SECONDS_PER_TIMEOUT = 0.5;

    public static long calculate(ContentResolver cr) {
        int brightness = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 102);
        int timeout = Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 60000) / 1000;
        double seconds = Math.max(0, brightness - 51) * SECONDS_PER_BRIGHTNESS
                + Math.max(0, timeout - 30) * SECONDS_PER_TIMEOUT;
        return (long) seconds;
    }
}
