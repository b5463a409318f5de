package com.fenvevo.emergency.util;

import android.os.Environment;

public final class SdCardUtils {

    private SdCardUtils() {
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
