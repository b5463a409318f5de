package com.norroro.rammaster.utils;

/**
 * String helpers.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
