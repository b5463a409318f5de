package com.norroro.rammaster;

/**
 * Fixed values of the booster.
 */
public class AppConstants {
    /** The kind of lock screen the lock-screen SDK shows: the charging screen. */
    public static final int LOCK_SCREEN_TYPE = 1;
}
