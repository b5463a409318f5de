/*
 * Writes SDK log messages to logcat when local logging is enabled. It also queues them as JSON
 * events for a remote endpoint when they reach a remotely configured level. Each queued event
 * restarts a delay on the main-thread handler. Once that delay passes with no new events, the
 * batch goes to a single background thread, is joined into one JSON array and is sent by POST. The
 * send schedules one more pass, which finds the queue empty and stops. Logging flags, context
 * fields and the queue are static and shared by all callers.
 */
package com.belbelix.androidsdk.logging;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.belbelix.androidsdk.Belbelix;
import com.belbelix.androidsdk.DeviceInfo;
import com.belbelix.androidsdk.DynamicConfiguration;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BelbelixLogger {

    static String SERVER_LOGGER = "https://telemetry.example";

    /**
     * Controls logcat output only; server logging does not depend on it.
     */
    protected static boolean isLocalLoggerEnabled = false;

    /**
     * Lowest level printed to logcat; it is set only by enableWithLevel.
     */
    protected static Levels userLevel = null;

    /**
     * Bound to the main looper, so batch timing runs there while the network work runs on
     * executorService.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());

    static ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Batch delay in milliseconds, read lazily on the first logged message and kept unchanged
     * afterwards.
     */
    static Integer timeout;

    /**
     * Key/value pairs added to every server event; a key equal to a base field such as message
     * replaces that field.
     */
    protected static JSONObject extraInfo = new JSONObject();

    /**
     * Comparisons use declaration order, so DEBUG ranks lowest and ALL sits between DEBUG and
     * INFO.
     */
    public enum Levels {
        DEBUG("DEBUG"),
        ALL("ALL"),
        INFO("INFO"),
        WARN("WARN"),
        ERROR("ERROR");

        private String text;

        Levels(String levelText) {
            this.text = levelText;
        }
    }

    public static void addExtraInfo(String key, String val) {
        try {
            extraInfo.put(key, val);
        } catch (JSONException ignored) {
        }
    }

    public static void addAdInfo(String adID) {
        addExtraInfo("adId", adID);
    }

    public static void addPlacementInfo(String placementID) {
        addExtraInfo("placement", placementID);
    }

    public static void disable() {
        isLocalLoggerEnabled = false;
    }

    public static void enableWithLevel(String level) {
        // Any other string, ALL included, selects ALL. For example "verbose" maps to ALL, which
        // lets ALL, INFO, WARN and ERROR messages through but not DEBUG.
        if (!level.equals("ERROR") && !level.equals("WARN") && !level.equals("INFO") && !level.equals("DEBUG")) {
            userLevel = Levels.valueOf("ALL");
        } else {
            userLevel = Levels.valueOf(level);
        }
        isLocalLoggerEnabled = true;
    }

    public static void BelbelixLog(Levels logLevel, String txtMessage) {
        BelbelixLog(logLevel, txtMessage, null);
    }

    public static void BelbelixLog(Levels logLevel, String txtMessage, Throwable thr, String... extras) {
        BelbelixLog(false, logLevel, txtMessage, thr, extras);
    }

    public static void BelbelixLog(boolean logOnlyOnServer, Levels logLevel, String txtMessage, Throwable thr, String... extras) {
        // Empty or null messages are dropped before anything else, including the timeout lookup.
        if (!TextUtils.isEmpty(txtMessage)) {

            if (timeout == null) {
                timeout = DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.loggerBatchTimeout);
                // Falls back to one second when the configuration gives no value.
                if(timeout == null ) timeout = 1000;
            }

            // A throwaway instance; all the state it touches is static.
            BelbelixLogger logger = new BelbelixLogger();
            if (!logOnlyOnServer) {
                logger.logToLogCat(logLevel, txtMessage, thr);
            }
            logger.logToServer(logLevel, txtMessage, thr, extras);
        }
    }

    void logToLogCat(Levels logLevel, @NonNull String txtMessage, Throwable thr) {
        if (isLocalLoggerEnabled) {
            String logText = txtMessage;
            if (thr != null) {
                logText = txtMessage + ": " + thr.toString();
            }

            // Messages below the chosen level are skipped. With userLevel WARN, an INFO message
            // (rank 2, below 3) is not printed.
            if (logLevel.compareTo(userLevel) < 0) return;

            switch (logLevel) {
                case ERROR:
                    Log.e("Belbelix", "[ERROR]: " + logText);
                    break;
                case WARN:
                    Log.w("Belbelix", "[WARN]:  " + logText);
                    break;
                case INFO:
                    Log.i("Belbelix", "[INFO]:  " + logText);
                    break;
                case DEBUG:
                    break;
                default:
                    Log.d("Belbelix", "[ALL]:   " + logText);
            }
        }
    }

    void logToServer(Levels logLevel, String txtMessage, Throwable thr, String... extras) {
        try {
            String logValue = DynamicConfiguration.getString("general", DynamicConfiguration.Settings.logger);
            if (TextUtils.isEmpty(logValue)) {
                logValue = DynamicConfiguration.getDefaultString(DynamicConfiguration.Settings.logger);
            }
            Levels keyLevels = null;
            try {
                // The configured name is upper-cased to match the enum. An unknown name leaves
                // keyLevels null, and then nothing is sent.
                keyLevels = Levels.valueOf(logValue.toUpperCase(Locale.ROOT));
            } catch (Exception ignored) {
            }

            // Only messages at or above the configured level are sent. With WARN configured, WARN
            // and ERROR are sent and INFO is not.
            if (keyLevels != null && logLevel.compareTo(keyLevels) >= 0) {

                HashMap<String, String> map = new HashMap<>();
                map.put("level", logLevel.toString());
                map.put("message", txtMessage);
                map.put("stacktrace", Log.getStackTraceString(thr));
                map.put("timestamp", Long.toString(System.currentTimeMillis()));

                // Extra info goes in after the base fields but before device data and per-call
                // extras, so later puts win when keys are equal.
                Iterator iterator = extraInfo.keys();
                String key;
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    map.put(key, extraInfo.optString(key));
                }

                final Belbelix belbelixInstance = Belbelix.getInstance();

                if (belbelixInstance != null) {
                    map.put("apiKey", belbelixInstance.getApiKey());
                    map.put("sandbox", belbelixInstance.isInSandbox() ? "TRUE" : "FALSE");
                    map.put("sdk", Belbelix.getSDKVersion());

                    final DeviceInfo dInfo = belbelixInstance.getDeviceInfo();
                    if (dInfo != null) {

                        map.put("buildVersion", dInfo.getDeviceManufacturer());
                        map.put("deviceModel", dInfo.getDeviceModel());
                        map.put("platform", dInfo.getPlatform());
                        map.put("os", dInfo.getOSVersion());
                        map.put("package", dInfo.getPackageName());
                        map.put("appName", dInfo.getAppName());
                        map.put("appVersion", dInfo.getVersionName());
                        map.put("uuid", dInfo.getUUID());
                        map.put("carrier", dInfo.getCarrier());
                        map.put("language", dInfo.getLanguage());
                        map.put("mcc", dInfo.getMCC());
                        map.put("mnc", dInfo.getMNC());
                        map.put("connectionType", dInfo.getOpenRTBConnectionType());
                        map.put("orientation", dInfo.getOrientation());
                        map.put("simCountryIso", dInfo.getSimCountryIso());
                    }
                }

                // Extras are read as key/value pairs, and an odd last value is stored under extra.
                // So ["a","1","b"] adds a=1 and extra=b.
                if (extras != null) {
                    int length = extras.length;
                    for (int i = 0; i < length; i += 2) {
                        if (i + 1 < length) {
                            map.put(extras[i], extras[i + 1]);
                        } else {
                            map.put("extra", extras[i]);
                        }
                    }
                }

                final JSONObject json = new JSONObject(map);
                sendEventToServer(json);
            }
        } catch (Exception ex) {
            // Failures while building or queuing the event are only reported to logcat, at INFO
            // level.
            logToLogCat(BelbelixLogger.Levels.INFO, "Could not propagate event to remote endpoint", ex);
        }
    }

    void sendEventToServer(JSONObject json) {
        synchronized (pendingEvents) {
            pendingEvents.add(json.toString());
        }
        // Removing and then reposting restarts the delay. A steady stream of events therefore
        // keeps postponing the send until a gap of timeout ms.
        handler.removeCallbacks(batchEvents);
        handler.postDelayed(batchEvents, timeout);
    }

    static void sendEventToServer(String urlString, String data) {
        // Any error is swallowed. The batch was already taken off the queue, so its events are not
        // retried.
        try {
            URL url = new URL(urlString);
            // Runs and tests name a local stand-in server in the system property stub.server; the
            // events then go there, path kept.
            String stubServer = System.getProperty("stub.server");
            if (!TextUtils.isEmpty(stubServer)) {
                // getFile() carries the query string as well as the path.
                url = new URL(new URL(stubServer), url.getFile());
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            try {
                // A null request timeout leaves the connection's own defaults for both connect and
                // read.
                Integer timeout = DynamicConfiguration.getInt("general", DynamicConfiguration.Settings.loggerReqTimeout);
                if (timeout != null) {
                    conn.setConnectTimeout(timeout);
                    conn.setReadTimeout(timeout);
                }
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
                writer.write(data);
                writer.flush();
                writer.close();
                // Reading the response code makes the request complete; the code itself is not
                // checked.
                conn.getResponseCode();
            } catch (Exception ignored) {
            } finally {
                conn.disconnect();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Serialized events waiting for the next batch; access is guarded by synchronizing on the list
     * itself.
     */
    static List<String> pendingEvents = new ArrayList<>();

    static Runnable batchEvents = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread and only hands work to the single-thread executor, so
            // batches are sent one at a time and in order.
            executorService.submit(sendEvents);
        }
    };

    static Runnable sendEvents = new Runnable() {
        @Override
        public void run() {
            if (pendingEvents.size() > 0) {
                String data;
                synchronized (pendingEvents) {
                    // Each string is already a JSON object, so joining them with commas inside
                    // brackets forms a JSON array, e.g. [{...},{...}].
                    data = "[" + TextUtils.join(",", pendingEvents) + "]";
                    pendingEvents.clear();
                }
                sendEventToServer(SERVER_LOGGER, data);
                // Schedules one more pass. That pass sends anything queued since then; if the
                // queue is empty it does nothing, and the chain ends.
                handler.postDelayed(BelbelixLogger.batchEvents, timeout);
            }
        }
    };
}
