package com.norroro.rammaster.common;

/**
 * Names shared by the booster's modules.
 */
public class Constants {
    /** Prefix of the booster's own broadcast actions: its package name. */
    public static final String ACTION_PREFIX = "com.speedbooster.optimizer";
}
