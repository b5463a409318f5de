/*
 * Keeps a remotely supplied JSON configuration, stored in SharedPreferences and mirrored into a
 * flat in-memory map of strings. initialize must run first: it binds the prefs, and update and the
 * getters depend on them and on the map. update replaces the whole stored configuration when the
 * version differs, then rebuilds the map. Getters look up the key "PREFIX_SETTING", upper-cased,
 * and where asked fall back to the defaults in Settings. All state is static and shared across the
 * process.
 */
package com.belbelix.androidsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicConfiguration {

    public final static String GENERAL = "general";
    public final static String PLACEMENTS = "placements";
    private final static String PREFS_NAME = "AvoConf";
    private final static String VERSION = "version";

    private static SharedPreferences mPrefs = null;
    /**
     * Flattened view: each stored entry's fields become "<ENTRY>_<FIELD>" keys, upper-cased, with
     * string values; the version is kept under "VERSION".
     */
    protected static HashMap<String, String> mCachedValues = new HashMap<String, String>();


    /**
     * The map is loaded only when it is empty, so repeated calls do not re-read the stored
     * entries.
     */
    public static void initialize(Context context) {
        mPrefs = null;
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mPrefs.getAll();
        if (mCachedValues == null || mCachedValues.size() == 0) {
            loadCachedInMemory();
        }
    }

    /**
     * Builds a new map from every stored entry. Each entry other than the version is parsed as a
     * JSON object, and every field except "id" is added. For example, entry "general" holding
     * {"adReqTimeout":"5000","id":"x"} yields GENERAL_ADREQTIMEOUT → "5000". Entries that do not
     * parse are skipped silently.
     */
    protected static void loadCachedInMemory() {

        if (mCachedValues != null) {
            mCachedValues.clear();
            mCachedValues = null;
        }

        mCachedValues = new HashMap<String, String>();

        try {
            Map<String, ?> keyValues = mPrefs.getAll();
            for (Map.Entry<String, ?> entry : keyValues.entrySet()) {
                String key = entry.getKey();
                String jsonBody = entry.getValue().toString();
                // The version is stored as a plain string rather than JSON, so it is copied
                // without parsing.
                if (key.equalsIgnoreCase(VERSION)) {
                    mCachedValues.put(VERSION.toUpperCase(), jsonBody);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonBody);
                        Iterator<?> jsonObjectKeys = jsonObject.keys();
                        while (jsonObjectKeys.hasNext()) {
                            String confKey = (String) jsonObjectKeys.next();
                            if (!confKey.equalsIgnoreCase("id")) {
                                // optString turns numbers, booleans and nested objects into text;
                                // the typed getters parse them back.
                                String confKeyValue = jsonObject.optString(confKey);
                                mCachedValues.put(key.toUpperCase() + "_" + confKey.toUpperCase(), confKeyValue);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Returns true only when the incoming version string differs from the cached one. A first load
     * against an empty cache counts as different, unless the input also lacks a version, since
     * optString then gives "" as well. With an equal version nothing is written and false is
     * returned.
     */
    public static boolean update(JSONObject jsonObject) {

        boolean retVal = false;

        if (jsonObject != null) {

            String newVersion = jsonObject.optString(VERSION);
            String oldVersion = getVersion();
            if (!TextUtils.equals(newVersion, oldVersion)) {
                SharedPreferences.Editor editor = mPrefs.edit();
                // Cleared first so that sections or placements missing from the new configuration
                // do not survive from the old one.
                editor.clear();
                editor.putString(VERSION, newVersion);

                JSONObject general = jsonObject.optJSONObject(GENERAL);
                if (general != null) {
                    editor.putString(GENERAL, general.toString());
                }

                JSONArray placementsArray = jsonObject.optJSONArray(PLACEMENTS);
                if (placementsArray != null) {
                    int max = placementsArray.length();
                    for (int i = 0; i < max; i++) {
                        JSONObject placement = placementsArray.optJSONObject(i);
                        if (placement != null) {
                            // Placements are stored under their name, which the getters are given
                            // as prefix. One without a name is stored under "".
                            editor.putString(placement.optString("name"), placement.toString());
                        }
                    }
                }

                editor.commit();

                // Rebuilds the map so the getters see the new values at once; they read only the
                // map, never the prefs.
                loadCachedInMemory();

                retVal = true;
            }
        }

        return retVal;
    }


    /**
     * Returns "" when no version has been loaded, which is what update compares against.
     */
    public static String getVersion() {
        String version = null;
        if (mCachedValues == null) {
            version = "";
        } else {
            version = mCachedValues.get(VERSION.toUpperCase());
            if (version == null) {
                version = "";
            }

        }

        return version;
    }


    /**
     * Returns null when the key is absent or the prefix is null; unlike the int and boolean
     * variants, it never falls back to a default.
     */
    public static String getString(String prefix, Settings s) {
        try {
            String key = prefix.toUpperCase() + "_" + s.name().toUpperCase();
            if (mCachedValues.containsKey(key)) {
                return mCachedValues.get(key);
            }
        } catch (Exception exc) {
            ;
        }
        return null;
    }

    /**
     * Returns null when the key is absent or its value is not a decimal integer.
     */
    public static Integer  getInt(String prefix, Settings s) {
        try {
            String key = prefix.toUpperCase() + "_" + s.name().toUpperCase();
            if (mCachedValues.containsKey(key)) {
                return Integer.parseInt(mCachedValues.get(key));
            }
        } catch (Exception exc) {
            ;
        }
        return null;
    }


    /**
     * Precedence: the stored value first, then deflt, then the Settings default. For example, a
     * missing adReqTimeout with deflt null gives 10000.
     */
    public static Integer getInt(String prefix, Settings s, Integer deflt) {

        Integer retVal = getInt(prefix, s);

        if (retVal == null) {
            if (deflt == null) {
                retVal = getDefaultInt(s);
            } else {
                retVal = deflt;
            }
        }
        return retVal;
    }

    public static Integer getIntFallbackToDefault(String prefix, Settings s) {
        Integer retVal = getInt(prefix, s);
        if (retVal == null) {
            return getDefaultInt(s);
        }
        return retVal;
    }

    public static String getDefaultString(Settings s) {
        return s.value();
    }

    public static Integer getDefaultInt(Settings s) {
        Integer retVal = null;
        try {
            String valueString = s.value();
            retVal = Integer.parseInt(valueString);
        } catch (Exception exc) {
            ;
        }
        return retVal;
    }

    public static boolean getBoolean(String prefix, Settings s, boolean deflt) {

        String key = prefix.toUpperCase() + "_" + s.name().toUpperCase();
        // Presence is checked here because the two-argument getBoolean would fall back to the
        // Settings default instead of deflt.
        Boolean retVal = (mCachedValues != null && mCachedValues.containsKey(key)) ? getBoolean(prefix, s) : null;
        if (retVal != null){
            return retVal.booleanValue();
        }

        return deflt;
    }

    public static boolean getBoolean(String prefix, Settings s) {

        Boolean retVal = null;

        String key = prefix.toUpperCase() + "_" + s.name().toUpperCase();
        if (mCachedValues != null && mCachedValues.containsKey(key)) {
            String strValue = mCachedValues.get(key);
            // Boolean.parseBoolean reads any value other than "true", in any letter case, as
            // false.
            retVal = Boolean.parseBoolean(strValue);
        } else {
            retVal = getDefaultBoolean(s);
        }

        return retVal;
    }

    /**
     * Returns null when the key is absent or its value does not parse as a JSON object.
     */
    public static JSONObject getObject(String prefix, Settings s) {
        String key = prefix.toUpperCase() + "_" + s.name().toUpperCase();
        if (mCachedValues.containsKey(key)) {
            try {
                return new JSONObject(mCachedValues.get(key));
            } catch (Exception exc) {
                ;
            }
        }
        return null;
    }


    /**
     * An empty default, such as debug's, parses to false.
     */
    public static boolean getDefaultBoolean(Settings s) {
        return Boolean.parseBoolean(s.value());
    }

    // Configuration keys with their default values
    public enum Settings {
        logger(Levels.ERROR.name()),
        adReqTimeout("10000"),
        trackerReqTimeout("10000"),
        trackerReqRetries("2"),
        // in millis, connect and read timeout for image downloads
        imageReqTimeout("10000"),
        videoReqTimeout("10000"),
        loggerReqTimeout("10000"),
        loggerBatchTimeout("1000"),
        impressionManagerInterval("100"),
        impressionModelExpirationTimeout("30000"),
        latestRedirection("500"),
        debug(""),
        clickRedirectionMap("true"),
        maxClicks("2"),
        minClickTrigger("1"),
        persistentAdPooling("true"),
        visibilityPercentage("100"),
        visibilityMinTime("1000"),
        bufferMin("0"),
        bufferTimeout("1800000"),
        slotsMax("4"),
        slotsMin("1"),
        slotsDecrease("1"),
        positionStart("1"),
        positionFreq("5"),
        carouselLength("1"),
        vastLoadTimeout("5000"),
        maxRedirections("3"),
        autoplay("true"),
        mute("true"),
        preloadVast("false"),
        videoVisibilityPercentage("50"),
        videoPausable("true"),
        ;

        private final String value;
        private Settings(String val) {
            value = val;
        }

        public String value() {
            return value;
        }
    }
}
