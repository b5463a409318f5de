/*
 * Gathers device and SDK details for server calls. buildPayload makes a JSON object with
 * connectivity, UTC time, ISO3 country, build number, version and a single-entry publisher key
 * array. buildHeaders sets "User" to the advertising ID when it is non-empty, and "User-Agent" to
 * "version/apiKey/OS release". buildSdkHeaders adds bracketed "Sdk-Version" and "Api-Key" values
 * to those. Each call reads current state afresh; only the context is stored.
 */
package io.presage.network;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.Headers;

import io.presage.core.SdkManager;
import io.presage.helper.NetworkHelper;
import io.presage.helper.PackageHelper;
import io.presage.provider.PresageProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestInfo {

    public Context context;

    public RequestInfo(Context context) {
        this.context = context;
    }

    public JSONObject buildPayload() {
        JSONObject result = new JSONObject();
        // "NONE" survives only if the lookup throws. A null NetworkInfo gives "UNKNOWN", Wi-Fi
        // gives the bare type name, and other networks give type plus subtype, e.g. "MOBILE -
        // LTE".
        String networkType = "NONE";
        try {
            NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(context);
            if (networkInfo == null) {
                networkType = "UNKNOWN";
            } else {
                if (NetworkHelper.isWifi(context)) {
                    networkType = networkInfo.getTypeName();
                } else {
                    networkType = new StringBuilder(networkInfo.getTypeName()).append(" - ").append(networkInfo.getSubtypeName()).toString();
                }
            }
        } catch (Exception e) {
            // Deliberately suppressed
        }
        try {
            result.put("connectivity", networkType);
            result.put("at", currentTimestamp());
            result.put("country", getCountry(context));
            result.put("build", 108);
            List<String> pubList = new ArrayList<String>();
            // The publisher array always holds exactly one entry, and that entry is null when the
            // context is null.
            pubList.add(getApiKey(context));

            result.put("apps_publishers", new JSONArray(pubList));

            result.put("version", "2.1.8-baidu");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public Headers buildHeaders() {
        Headers.Builder headers = new Headers.Builder();
        if (SdkManager.getInstance().getAdvertisingId() != null && !SdkManager.getInstance().getAdvertisingId().isEmpty()) {
            headers.add("User", SdkManager.getInstance().getAdvertisingId());
        }
        final PackageHelper packageHelper = new PackageHelper();
        final String packageName = context.getPackageName();
        packageHelper.check(context, packageName);
        // For example, API key "K" on Android 11 yields "2.1.8-baidu/K/11".
        String agent = new StringBuilder("2.1.8-baidu")
                .append("/").append(PresageProvider.getApiKey(context))
                .append("/").append(Build.VERSION.RELEASE).toString();
        if (!agent.isEmpty()) {
            headers.add("User-Agent", agent);
        }

        return headers.build();
    }

    public Headers buildSdkHeaders() {
        Headers.Builder headers = new Headers.Builder();
        if (SdkManager.getInstance().getAdvertisingId() != null && !SdkManager.getInstance().getAdvertisingId().isEmpty()) {
            headers.add("User", SdkManager.getInstance().getAdvertisingId());
        }
        final PackageHelper packageHelper = new PackageHelper();
        final String packageName = context.getPackageName();
        packageHelper.check(context, packageName);
        String agent = new StringBuilder("2.1.8-baidu")
                .append("/").append(PresageProvider.getApiKey(context))
                .append("/").append(Build.VERSION.RELEASE).toString();
        if (!agent.isEmpty()) {
            headers.add("User-Agent", agent);
        }
        // The values are wrapped in brackets, e.g. "[2.1.8-baidu]" and "[K]" for API key "K".
        headers.add("Sdk-Version", new StringBuilder("[").append("2.1.8-baidu").append("]").toString());
        headers.add("Api-Key", new StringBuilder("[").append(getApiKey(context)).append("]").toString());

        return headers.build();
    }

    private String currentTimestamp() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // Locale.US keeps the digits ASCII whatever the device locale is. The zone is forced to
        // UTC below, so the literal Z suffix is accurate.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US); // Quoted "Z" to indicate UTC, no timezone offset
        df.setTimeZone(tz);
        return df.format(new Date());
    }

    private String getCountry(Context context) {
        // "ZZZ" is returned when reading the locale throws, for instance when getISO3Country finds
        // no three-letter code.
        String country = "ZZZ";
        try {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            Locale loc = conf.locale;
            country = loc.getISO3Country();
        } catch (Exception e) {
            //Do nothing
        }
        return country;
    }

    private String getApiKey(Context context) {
        // A null context returns null instead of calling the provider.
        return context == null ? null : PresageProvider.getApiKey(context);
    }
}
