package io.presage.helper;

import android.content.Context;

import io.presage.provider.PresageProvider;

public class SdkHelper {

    private final Context context;

    public SdkHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getApiKey() {
        return PresageProvider.getApiKey(context);
    }

    public Permissions getPermissions() {
        return new Permissions(context);
    }
}
