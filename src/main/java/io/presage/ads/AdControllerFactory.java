package io.presage.ads;

import android.content.Context;

import io.presage.network.ApiClient;

/**
 * Builds ad controllers; setType and addFlag describe the next one.
 */
public class AdControllerFactory {

    private static final AdControllerFactory INSTANCE = new AdControllerFactory();

    private String type;
    private int flags;

    public static AdControllerFactory getInstance() {
        return INSTANCE;
    }

    public synchronized AdControllerFactory setType(String type) {
        this.type = type;
        this.flags = 0;
        return this;
    }

    public synchronized AdControllerFactory addFlag(int flag) {
        flags |= flag;
        return this;
    }

    public synchronized NewAdController create(Context context, ApiClient client, String apiKey,
                                               NewAd ad, NewAd.Format format) {
        return new NewAdController(context, client, apiKey, ad, format, flags);
    }
}
