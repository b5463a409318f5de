package com.android.inputmethod.latin;

/**
 * Settings handed over by the host at start-up (IMEManager.init).
 */
public class LatinImeConfig {
    /** The host's settings activity. */
    public static Class<?> hostSetting;
}
