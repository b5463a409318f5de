package com.norroro.rammaster.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Formats temperatures for display.
 */
public class TemperatureFormatter {
    /**
     * @param tenths the temperature in tenths of a degree Celsius
     * @return the number and its unit, e.g. {"41.7", "°C"}
     */
    public static String[] format(Context context, int tenths) {
        return new String[] {String.format(Locale.US, "%.1f", tenths / 10f), "\u00b0C"};
    }
}
