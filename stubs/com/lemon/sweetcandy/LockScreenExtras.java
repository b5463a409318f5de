// Stand-in for the lock-screen SDK, not the real SDK.
package com.lemon.sweetcandy;

/**
 * Extra settings a host app may hand the lock screen; the stand-in has none.
 */
public class LockScreenExtras {
}
