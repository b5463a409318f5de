package com.belbelix.androidsdk;

import android.content.Context;
import android.text.TextUtils;

import com.belbelix.androidsdk.logging.BelbelixLogger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's shared state: the publisher's key, sandbox and mediation settings, and the device info
 * that requests carry. Every ad controller gets it through {@link #getInstance(Context)}.
 */
public class Belbelix {

    static final String SDK_VERSION = "1.0.0";
    static final String API_VERSION = "1";

    /**
     * Runs the SDK's AsyncTasks (ad loads, advertising id lookups).
     */
    public static final Executor Executor = Executors.newFixedThreadPool(3);

    private static Belbelix instance = null;

    String apiKey = null;
    String mediationAdapter = "";
    boolean sandbox = false;
    DeviceInfo deviceInfo;

    Belbelix(Context context) {
        deviceInfo = new DeviceInfo(context);
    }

    /**
     * Creates the instance on the first call and loads the stored configuration.
     */
    public static synchronized Belbelix getInstance(Context context) {
        DynamicConfiguration.initialize(context);
        if (instance == null) {
            instance = new Belbelix(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The instance, or null before the first {@link #getInstance(Context)}.
     */
    public static Belbelix getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getApiVersion() {
        return API_VERSION;
    }

    public void setKey(String key) {
        apiKey = key;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setMediationAdapter(String mediationAdapter) {
        this.mediationAdapter = mediationAdapter == null ? "" : mediationAdapter;
    }

    public String getMediationAdapter() {
        return mediationAdapter;
    }

    /**
     * True when a mediation adapter, not the app, shows the ads.
     */
    public boolean isMediated() {
        return !TextUtils.isEmpty(mediationAdapter);
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public boolean isInSandbox() {
        return sandbox;
    }

    /**
     * Turns Logcat output on at level (ERROR, WARN, INFO, DEBUG; anything else is ALL) or off.
     */
    public void setLogger(Boolean isDebugging, String level) {
        if (isDebugging != null && isDebugging) {
            BelbelixLogger.enableWithLevel(level == null ? "ALL" : level);
        } else {
            BelbelixLogger.disable();
        }
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
