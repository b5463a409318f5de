package com.fenvevo.emergency.common;

public final class DebugFlags {

    /** Extra logging of the update screen. */
    public static boolean enabled = false;

    private DebugFlags() {
    }
}
