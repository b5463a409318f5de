/*
 * Maps integer key ids to red-point key names by pairing two parallel arrays into a SparseArray at
 * class load. The arrays must stay the same length, and unknown ids return null.
 */
package com.baidu.simeji.common.redpoint;

import android.util.SparseArray;

public class RedPointKeyMap {
    private static final int[] keyIds = new int[] {
            -11
    };

    private static final String[] keyNames = new String[] {
            "key_emoji"
    };

    private static final SparseArray<String> keyMap = new SparseArray<>();
    static {
        for (int i = 0; i < keyIds.length; i++) {
            keyMap.put(keyIds[i], keyNames[i]);
        }
    }

    public static String getKeyName(int keyId) {
        return keyMap.get(keyId);
    }

}
