/*
 * Maps a key label to an icon name: the normalized name, except "voice_key" becomes "voice_icon".
 */
package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;

public class KeyIconNames {
    public static String toIconName(String string) {
        String name = KeyLabelNormalizer.normalize(string);
        if (!TextUtils.isEmpty(name) && name.equals("voice_key")) {
            return "voice_icon";
        }
        return name;
    }
}
