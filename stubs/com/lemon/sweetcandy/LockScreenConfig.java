// Stand-in for the lock-screen SDK, not the real SDK.
package com.lemon.sweetcandy;

import java.util.List;

/**
 * What the host app tells the lock screen: processes it must leave alone, extras, and which kind
 * of lock screen to show.
 */
public interface LockScreenConfig {
    List<String> getWhitelist();

    LockScreenExtras getExtras();

    int getLockScreenType();
}
