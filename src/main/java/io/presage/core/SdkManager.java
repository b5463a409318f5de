/*
 * Process-wide holder of the SDK's ApiClient tracker, advertising id and tunable settings, reached
 * through getInstance. initialize builds the host list, tracker and package helper, then starts a
 * thread that sets the API key. That thread resolves the advertising id, falling back to a device
 * id, hands it to the tracker, marks the manager initialized and calls the listener. getTracker
 * returns null until initialize has run, and callers such as the JavaScript bridge depend on it.
 * The remaining fields are plain settings with defaults and accessors.
 */
package io.presage.core;

import android.content.Context;

import io.presage.network.ApiClient;
import io.presage.util.AdvertisingIdInfo;
import io.presage.util.DeviceUtils;
import io.presage.provider.PresageProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SdkManager {

    /**
     * Created lazily by the first getInstance call.
     */
    private static SdkManager instance;

    /**
     * Null until initialize runs.
     */
    ApiClient tracker;

    List<String> hostList;

    private io.presage.helper.PackageHelper appInfoHelper;

    /**
     * Written by the setup thread or by setAdvertisingId.
     */
    String advertisingId;

    private float scale = 3f;

    private Set<String> whitelist;

    private Set<String> blacklist;

    private Set<String> trackedEvents;

    private float sampleRate = 3f;

    private float minRatio = 3f;

    private int retryCount = 3;

    private int maxConcurrent = 1;

    private long timeoutSeconds = 30;

    private int maxRetries = 3;

    private int threadCount = 1;

    private long cacheDuration = 180;

    private long maxCacheSize = 50;

    private boolean debugMode = false;

    /**
     * Set only at the end of the setup thread, so isInitialized reads false while the id is still
     * being resolved.
     */
    boolean initialized = false;

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    private SdkManager() {
    }

    public void initialize(final Context context, final InitializationListener listener) {
        // Once setup has completed, later calls do nothing and do not notify their listener.
        if (!initialized) {
            hostList = new ArrayList<String>();
            tracker = new ApiClient(context);
            appInfoHelper = new io.presage.helper.PackageHelper();
            appInfoHelper.check(context, context.getPackageName());

            // Resolves the advertising id off the main thread, falling back to a device id.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The key is passed as a one-element array.
                    tracker.setApiKey(new String[]{PresageProvider.getApiKey(context)});

                    try {
                        AdvertisingIdInfo adId = io.presage.util.AdvertisingIdProvider.getInfo(context);
                        advertisingId = adId.getId();

                        // A null id is turned into an exception, so it takes the same fallback
                        // path as a lookup failure.
                        if (advertisingId == null)
                            throw new Exception("aaid is null");
                    } catch (Exception e) {
                        e.printStackTrace();
                        advertisingId = DeviceUtils.getFallbackId(context);
                    }

                    tracker.setUser(advertisingId);
                    // initialized is set only after the tracker has its user, and the listener
                    // then runs on this background thread, not on the caller's.
                    initialized = true;

                    if (listener != null) {
                        listener.onInitialized();
                    }
                }
            });
            t.start();
        }
    }

    /**
     * A list set before initialize is replaced by the empty list that initialize creates.
     */
    public void setHostList(List<String> hostList) {
        this.hostList = hostList;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getMaxConcurrent() {
        return maxConcurrent;
    }

    public void setMaxConcurrent(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(float sampleRate) {
        this.sampleRate = sampleRate;
    }

    public float getMinRatio() {
        return minRatio;
    }

    public void setMinRatio(float minRatio) {
        this.minRatio = minRatio;
    }

    public ApiClient getTracker() {
        return tracker;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * Read by sendVideoTrack as the tracker timeout value, 3 by default.
     */
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * This set and the blacklist and tracked-event sets stay null until their setters are called.
     */
    public Set<String> getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(Set<String> whitelist) {
        this.whitelist = whitelist;
    }

    public Set<String> getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(Set<String> blacklist) {
        this.blacklist = blacklist;
    }

    public Set<String> getTrackedEvents() {
        return trackedEvents;
    }

    public void setTrackedEvents(Set<String> trackedEvents) {
        this.trackedEvents = trackedEvents;
    }
}
