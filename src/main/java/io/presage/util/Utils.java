package io.presage.util;

import java.util.Arrays;
import java.util.TimeZone;

public final class Utils {

    private Utils() {
    }

    /**
     * @return the device's time zone id, such as "Europe/Paris"
     */
    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Header form of a list of values, in brackets: "[key1, key2]".
     */
    public static String arrayToString(String[] values) {
        return Arrays.toString(values);
    }
}
