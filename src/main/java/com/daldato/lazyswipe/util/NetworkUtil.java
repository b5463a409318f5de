package com.daldato.lazyswipe.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Network facts for the tool tiles.
 */
public class NetworkUtil {

    /**
     * True when the device has a phone radio, and so mobile data.
     */
    public static boolean isMobileDataSupported(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
