/*
 * Collects a snapshot of device, app, SIM, locale and screen details when constructed. Each source
 * is read inside its own try, so a failure leaves only that field at null or 0. The constructor
 * also starts a background fetch of the advertising id, and loads or creates a UUID persisted in
 * SharedPreferences. The advertising id, the tracking flag and the UUID are static, so every
 * instance in the process shares them. Most getters return the snapshot; getOrientation and
 * getOpenRTBConnectionType re-read the system on each call.
 */
package com.belbelix.androidsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Serves both as the SharedPreferences file name and as the key inside that file that holds
     * the persisted UUID.
     */
    static String BELBELIX_UUID = "BelbelixUUID";

    /**
     * Static and process-wide. Once the first fetch attempt ends, hasRequestedAdvertisingId stays
     * true, so later requests return at once even if that attempt failed.
     */
    static boolean hasRequestedAdvertisingId = false, isLimitAdTrackingEnabled = false;

    /**
     * advertisingInfoId stays null until the background fetch succeeds, so a getter called right
     * after construction can return null.
     */
    static String advertisingInfoId = null, uuid = null;

    String packageName = null, appName = null;
    String versionName = null;
    String networkOperatorName = null, mcc = null, mnc = null, simCountryIso = null;
    /**
     * Read once at construction from the best enabled provider; it stays null when no provider is
     * enabled, when the read throws, or when the provider has no cached fix.
     */
    Location lastKnownLocation = null;
    String language = null;
    ConnectivityManager connectivityManager = null;
    /**
     * Weak, so keeping a DeviceInfo does not keep the passed Context alive; once it is cleared,
     * getOrientation returns the last cached value.
     */
    WeakReference<Context> weakContext = null;
    int screenWidth, screenHeight;
    String orientation;

    DeviceInfo(Context context) {
        weakContext = new WeakReference<Context>(context);

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Passing true limits the choice to enabled providers; the result is null when none is
            // enabled, and then no location is read.
            String bestProvider = locationManager.getBestProvider(new Criteria(), true);
            if (bestProvider != null) {
                lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
            }
        } catch (Exception ignored) {
            lastKnownLocation = null;
        }

        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception ignored) {
        }

        try {
            packageName = context.getPackageName();
        } catch (Exception ignored) {
        }

        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }

        try {
            appName = context.getString(context.getApplicationInfo().labelRes);
        } catch (Exception ignored) {
        }

        try {
            // If this manager is null, each inner call throws and is caught, which leaves the
            // carrier, MCC, MNC and SIM country fields null.
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            try {
                networkOperatorName = telephonyManager.getNetworkOperatorName();
            } catch (Exception ignored) {
            }
            try {
                // The SIM operator string is split after its third character, e.g. "12345" gives
                // mcc "123" and mnc "45". A string shorter than three characters throws before
                // either field is set, so both stay null.
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String networkOperator = telephonyManager.getSimOperator();
                    mcc = networkOperator.substring(0, 3);
                    mnc = networkOperator.substring(3);
                }
            } catch (Exception ignored) {
            }
            try {
                simCountryIso = telephonyManager.getSimCountryIso();
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
        }

        try {
            language = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception ignored) {
        }

        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception ignored) {
        }

        // Uses the Context passed in rather than the weak reference, which gives getOrientation a
        // value to fall back on later.
        orientation = getOrientation(context);

        // Skipped once an id has been obtained. The fetch runs in an AsyncTask because
        // AdvertisingIdClient must not be called on the main thread.
        if (advertisingInfoId == null) {
            // executeOnExecutor exists only from API 11, so older versions fall back to execute().
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                new AdvertisingIdTask(context).executeOnExecutor(Belbelix.Executor);
            } else {
                new AdvertisingIdTask(context).execute();
            }
        }

        // A stored UUID is read back; otherwise a random one is created and committed
        // synchronously, so the same value survives app restarts.
        SharedPreferences prefs = context.getSharedPreferences(BELBELIX_UUID, Context.MODE_PRIVATE);
        if (prefs != null) {
            if (prefs.contains(BELBELIX_UUID)) {
                uuid = prefs.getString(BELBELIX_UUID, UUID.randomUUID().toString());
            } else {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString(BELBELIX_UUID, uuid).commit();
            }
        }

        // Last resort when the prefs are null or the stored value is empty: a "TMP-" prefixed
        // random id that is not persisted, so the next construction may produce a different one.
        if (TextUtils.isEmpty(uuid)) {
            uuid = "TMP-" + UUID.randomUUID().toString();
        }

    }

    /**
     * Fetches the Google advertising id and the limit-ad-tracking flag, only once.
     */
    public void requestAdvertisingIdNotInUIThread(final Context context) {
        // The flag is set in finally, so success and any caught failure both count as the single
        // attempt for the process.
        if (hasRequestedAdvertisingId) {
            return;
        }

        try {
            final Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            advertisingInfoId = adInfo.getId();
            isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();

        } catch (IOException e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Google play Services: IOException", e);
        } catch (GooglePlayServicesNotAvailableException e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Google play Services: GooglePlayServicesNotAvailableException", e);
        } catch (GooglePlayServicesRepairableException e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Google play Services: GooglePlayServicesRepairableException", e);
        } catch (IllegalStateException e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Google play Services: IllegalStateException", e);
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Google play Services", e);
        } finally {
            hasRequestedAdvertisingId = true;
        }
    }

    /**
     * @return default user agent
     */
    public String getUA() {
        // Read from the VM system property on every call, not cached.
        return System.getProperty("http.agent");
    }

    /**
     * @return last know location
     */
    public Location getLocation() {
        return lastKnownLocation;
    }

    /**
     * @return Android OS version
     */
    public String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * @return Android OS version int
     */
    public int getOSVersionInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * @return Android device manufacturer
     */
    public String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * @return Android device model
     */
    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * @return Mobile carrier
     */
    public String getCarrier() {
        return this.networkOperatorName;
    }

    /**
     * @return DoNotTrack is Enabled
     */
    public boolean getDnt() {
        // Reports the limit-ad-tracking flag from the fetch; it is false until a fetch succeeds.
        return isLimitAdTrackingEnabled;
    }

    /**
     * @return Google Ad Id
     */
    public String getAdvertisingId() {
        return advertisingInfoId;
    }

    /**
     * @return Uuid
     */
    public String getUUID() {
        return uuid;
    }

    /**
     * @return digest of the Advertising Id
     */
    public String getDigestedAdvertisingId() {
        // Passes the current id, which is null before the fetch completes, through Utils.encrypt.
        return Utils.encrypt(getAdvertisingId());
    }

    /**
     * @return Language
     */
    public String getLanguage() {
        return language;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Recomputed on each call from the active network. Anything not connected, and any connected
     * type other than Wi-Fi or mobile, gives "0"; Wi-Fi gives "2". A mobile network maps by
     * subtype: 1xRTT, CDMA, EDGE, GPRS and iDEN give "4"; the EVDO, HSPA-family, UMTS and eHRPD
     * group gives "5"; LTE gives "6"; unknown or unlisted subtypes give "3". For example, HSPAP
     * yields "5".
     */
    public String getOpenRTBConnectionType() {
        int connectionType = 0;

        NetworkInfo activeNetowrk = connectivityManager.getActiveNetworkInfo();
        if (activeNetowrk != null && activeNetowrk.isConnected()) {
            int type = activeNetowrk.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                connectionType = 2;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetowrk.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        // 50-100 kbps
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        // 14-64 kbps
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        // 50-100 kbps
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        // 100 kbps
                    case TelephonyManager.NETWORK_TYPE_IDEN: // ~ 25 kbps
                        connectionType = 4;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        // 400-1000 kbps
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        // 600-1400 kbps
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        // 2-14 Mbps
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        // 700-1700 kbps
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        // ~ 1-23 Mbps
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        // 1-23 Mbps
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        // 400-7000 kbps
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        // ~ 1-2 Mbps
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // > 5 Mbps
                        connectionType = 5;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN: // Unknown
                        connectionType = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE: // ~10+ Mbps
                        connectionType = 6;
                        break;
                    default:
                        connectionType = 3;
                }
            }
        }

        return String.valueOf(connectionType);
    }

    /**
     * Refreshes the cached value from the live Context so that a rotation after construction is
     * reflected; once the Context is gone, the last cached value is returned.
     */
    public String getOrientation() {
        if (weakContext == null || weakContext.get() == null) {
            return orientation;
        }
        return orientation = getOrientation(weakContext.get());
    }

    /**
     * A null Context, an exception while reading the configuration, or any value other than
     * landscape or portrait all map to "UNDEFINED".
     */
    private String getOrientation(Context context) {
        if (context == null) {
            return "UNDEFINED";
        }
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        try {
            orientation = context.getResources().getConfiguration().orientation;
        } catch (Exception ignored) {
        }
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return "LANDSCAPE";
            case Configuration.ORIENTATION_PORTRAIT:
                return "PORTRAIT";
            default:
                return "UNDEFINED";
        }
    }

    /**
     * Pixel size captured at construction, so it does not follow later rotations; it is 0 if the
     * display metrics could not be read.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getPlatform() {
        return "Android";
    }

    /**
     *@return Mobile Country Code
     */
    public String getMCC() {
        return mcc;
    }

    /**
     * @return Mobile Network Code
     */
    public String getMNC() {
        return mnc;
    }

    /**
     * @return SIM Country Code
     */
    public String getSimCountryIso() {
        return simCountryIso;
    }

    /**
     * Inner, non-static class, so each task also holds its DeviceInfo while it runs.
     */
    public class AdvertisingIdTask extends AsyncTask<Void, Void, Void> {
        Context context;

        AdvertisingIdTask(Context context) {
            super();
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            requestAdvertisingIdNotInUIThread(context);
            // Drops the Context reference once the fetch is done, so the finished task no longer
            // refers to it.
            context = null;
            return null;
        }
    }
}
