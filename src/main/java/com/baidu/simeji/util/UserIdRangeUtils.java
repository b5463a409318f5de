/*
 * Puts users into a subset by the last character of the stored user id.
 */
package com.baidu.simeji.util;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class UserIdRangeUtils {

    public static boolean isUserIdInRange() {
        boolean ret = false;
        String userId = SimejiMultiProcessPreference.getUserId(IMEManager.app);
        // True only if the id ends in a digit 0 to 7, so "abc5" matches while "abc9", ids ending
        // in a letter, and null do not.
        if (userId != null && userId.matches(".*[0-7]$")) {
            ret = true;
        }
        return ret;
    }
}
