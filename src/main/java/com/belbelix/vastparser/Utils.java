package com.belbelix.vastparser;

import android.text.TextUtils;

/**
 * Helpers for VAST values.
 */
public class Utils {

    /**
     * Converts a VAST time ("HH:MM:SS" or "HH:MM:SS.mmm") to milliseconds; fewer fields count from
     * the seconds up. Text that is not a time gives 0.
     */
    public static long convertDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        try {
            String[] parts = duration.trim().split(":");
            double seconds = 0;
            for (String part : parts) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
