/*
 * Builds the JSON body of an ad request from a placement name, a slot count, a preloading flag and
 * a DeviceInfo. getJsonObject is the entry point. It calls one builder per section (user, device,
 * meta, placement, app) and puts each result under a fixed key. Each builder reads DeviceInfo or
 * static SDK state at the moment of the call, and nothing is cached, so every call re-reads
 * location, user data and configuration versions. The same location is written into both the user
 * and the device sections.
 */
package com.belbelix.androidsdk;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

class BaseAdRequest {

    /**
     * These inputs are only read when getJsonObject runs, so any change made to these
     * package-visible fields before then shows up in the JSON.
     */
    String placementName;
    int slot;
    boolean preloading;
    DeviceInfo deviceInfo;

    BaseAdRequest(String placementName, int slot, boolean preloading, DeviceInfo deviceInfo) {
        this.placementName = placementName;
        this.slot = slot;
        this.preloading = preloading;
        this.deviceInfo = deviceInfo;
    }

    /**
     * A JSONException from any section builder propagates unchanged, so callers never get a
     * partially filled root.
     */
    JSONObject getJsonObject() throws JSONException {
        JSONObject root = new JSONObject();

        JSONObject user = getUserJson();
        JSONObject device = getDeviceJson();
        JSONObject meta = getMetaJson();
        JSONObject placement = getPlacementJson();
        JSONObject app = getAppJson();

        root.put("user", user);
        root.put("device", device);
        root.put("meta", meta);
        root.put("placement", placement);
        root.put("preloading", preloading);
        root.put("app", app);

        return root;
    }

    JSONObject getUserJson() throws JSONException {
        JSONObject user = new JSONObject();

        user.put("uuid", deviceInfo.getUUID());
        user.put("geo", getGeoJson());
        // With org.json, putting a null value removes the key. A year of birth or gender that was
        // never set therefore leaves "yob" or "gender" out of the JSON instead of writing null.
        user.put("yob", BelbelixUser.getYearOfBirth());
        user.put("gender", BelbelixUser.getGender());

        return user;
    }

    /**
     * Returns null rather than an empty object when DeviceInfo has no location, so the caller's
     * put drops the "geo" key entirely. A new object is built on each call, so the user and device
     * sections get separate copies.
     */
    JSONObject getGeoJson() throws JSONException {
        JSONObject geo = new JSONObject();

        Location location = deviceInfo.getLocation();
        if (location == null) {
            return null;
        }
        geo.put("lng", location.getLongitude());
        geo.put("lat", location.getLatitude());

        return geo;
    }

    JSONObject getDeviceJson() throws JSONException {
        JSONObject device = new JSONObject();

        device.put("dnt", deviceInfo.getDnt()); //do not track
        device.put("ua", deviceInfo.getUA());
        device.put("geo", getGeoJson());
        device.put("carrier", getCarrier());
        device.put("language", deviceInfo.getLanguage());
        device.put("ifa", deviceInfo.getAdvertisingId());//advertising id
        device.put("didsha1", deviceInfo.getDigestedAdvertisingId());//advertising id sha
        device.put("dpidsha1", null);// Platform specific id - the placeholder
        device.put("make", deviceInfo.getDeviceManufacturer());//example Samsung
        device.put("model", deviceInfo.getDeviceModel());//example Galaxy
        device.put("platform", deviceInfo.getPlatform());
        device.put("os", "Android");
        device.put("osv", deviceInfo.getOSVersion());
        device.put("osapilevel", deviceInfo.getOSVersionInt());
        device.put("connectiontype", deviceInfo.getOpenRTBConnectionType());
        // devicetype is always 1 here, whatever the real device is.
        device.put("devicetype", 1);//1:"Mobile/Tablet", 2:"Personal Computer" , 3:"Connected TV" , 4:"Phone" , 5:"Tablet" , 6:"Connected Device" , 7:"Set Top Box"
        device.put("width", deviceInfo.getScreenWidth());
        device.put("height", deviceInfo.getScreenHeight());
        device.put("orientation", deviceInfo.getOrientation());

        return device;
    }

    JSONObject getMetaJson() throws JSONException {
        JSONObject meta = new JSONObject();

        meta.put("sdkVersion", Belbelix.getSDKVersion());
        meta.put("apiVersion", Belbelix.getApiVersion());
        meta.put("sandbox", Belbelix.getInstance().isInSandbox());
        meta.put("mediationAdapter", Belbelix.getInstance().getMediationAdapter());
        meta.put("configVersion", DynamicConfiguration.getVersion());
        return meta;
    }

    JSONObject getPlacementJson() throws JSONException {
        JSONObject placement = new JSONObject();

        placement.put("name", placementName);
        placement.put("slots", slot);
        placement.put("cachedLayoutVer", DynamicLayoutManager.instance().getVersion(placementName));

        return placement;
    }

    JSONObject getAppJson() throws JSONException {
        JSONObject app = new JSONObject();
        app.put("bundle", deviceInfo.getPackageName());
        app.put("version", deviceInfo.getVersionName());
        return app;
    }

    /**
     * Groups the SIM and network identifiers into an object nested under device.carrier. Any value
     * that DeviceInfo returns as null is left out by put.
     */
    JSONObject getCarrier() throws JSONException {
        JSONObject carrier = new JSONObject();

        carrier.put("carrierName", deviceInfo.getCarrier());
        carrier.put("isoCountryCode", deviceInfo.getSimCountryIso());
        carrier.put("mobileCountryCode", deviceInfo.getMCC());
        carrier.put("mobileNetworkCode", deviceInfo.getMNC());

        return carrier;
    }
}
