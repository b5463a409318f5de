package io.presage.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdProvider {

    private AdvertisingIdProvider() {
    }

    /**
     * Asks Play services for the advertising id; not on the main thread.
     */
    public static AdvertisingIdInfo getInfo(Context context) throws Exception {
        return new AdvertisingIdInfo(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
    }
}
