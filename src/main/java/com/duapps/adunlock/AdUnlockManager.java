package com.duapps.adunlock;

import android.content.Context;

import com.duapps.resultcard.EntranceType;

/**
 * Ad unlock of a result page: no page offers an unlock here, so none is ever granted.
 */
public class AdUnlockManager {
    public static boolean checkAdUnlock(Context c, EntranceType page, boolean report) {
        return false;
    }
}
