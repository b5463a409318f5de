package com.daldato.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Where the app was distributed (the manifest's "Channel" meta-data) and the install's own token.
 */
public class ChannelUtils {
    private static final String PREFS = "daldato_channel";
    private static final String KEY_PTOKEN = "ptoken";

    /**
     * The "Channel" meta-data of the app's manifest, or "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("Channel");
                if (channel != null) {
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A random token made on the first call and kept for the life of the install, so reports
     * from one install can be told apart without a device id.
     */
    public static synchronized String getPtoken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_PTOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_PTOKEN, token).apply();
        }
        return token;
    }
}
