// Stand-in for the lock-screen SDK, not the real SDK: it keeps the switch, and shows no screen.
package com.lemon.sweetcandy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's on/off switch, kept across restarts.
 */
public class LockScreenController {
    private static LockScreenController sInstance;

    private final SharedPreferences prefs;

    private LockScreenController(Context context) {
        prefs = context.getSharedPreferences("sweetcandy_lockscreen", Context.MODE_PRIVATE);
    }

    public static synchronized LockScreenController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LockScreenController(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }
}
