package io.presage.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import io.presage.provider.PresageProvider;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The id sent when no advertising id can be had: the device's Android id.
     */
    public static String getFallbackId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The host app turns the SDK off by disabling its provider.
     */
    public static boolean isDisabled(Context context) {
        return context.getPackageManager().getComponentEnabledSetting(
                new ComponentName(context, PresageProvider.class))
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }
}
