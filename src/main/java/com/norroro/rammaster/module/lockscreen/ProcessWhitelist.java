/*
 * Lock screen configuration for the lock screen library: a whitelist, no extras, and the app's
 * lock screen type constant.
 */
package com.norroro.rammaster.module.lockscreen;

import android.app.ActivityManager;
import android.content.Context;

import com.lemon.sweetcandy.LockScreenConfig;
import com.lemon.sweetcandy.LockScreenExtras;
import com.norroro.rammaster.AppConstants;

import java.util.LinkedList;
import java.util.List;

public class ProcessWhitelist implements LockScreenConfig {
    private Context mContext;

    /**
     * @param context any context; its application context is kept
     */
    public ProcessWhitelist(Context context) {
        // Holding the application context keeps this long-lived config from retaining an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public List<String> getWhitelist() {
        ActivityManager activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Each call builds a new mutable LinkedList of two fixed entries, so changes a caller
        // makes do not reach later calls.
        List<String> list = new LinkedList<String>();
        list.add("a");
        list.add("b");
        return list;
    }

    @Override
    public LockScreenExtras getExtras() {
        // No extras are given, so callers receive null.
        return null;
    }

    @Override
    public int getLockScreenType() {
        // Type comes from the app-wide constant.
        return AppConstants.LOCK_SCREEN_TYPE;
    }
}
