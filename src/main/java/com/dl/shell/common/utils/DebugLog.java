package com.dl.shell.common.utils;

import android.util.Log;

/**
 * Debug logging of the shell (grid and scene dialogs), on only when the tag "DLShell" is loggable
 * at DEBUG.
 */
public class DebugLog {
    private static final boolean ENABLED = Log.isLoggable("DLShell", Log.DEBUG);

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static void log(String tag, String message) {
        if (ENABLED) {
            Log.d(tag, message);
        }
    }
}
