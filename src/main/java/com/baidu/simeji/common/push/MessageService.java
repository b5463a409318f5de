/*
 * Runs as an IntentService that throttles each start, keeps a repeating wakeup alarm aimed at
 * itself, and then, when the intent is marked for handling and a network is available, gets a JSON
 * array of server messages. The array comes either from the intent's data extra or from a fetched
 * query URL. onHandleIntent drives the flow; handleMessages walks the array and handleMessage
 * dispatches each object by its type to notifications, keyboard popups, stored settings or
 * broadcasts. The static lastHandleTime, shared by every start in the process, sets the throttle
 * window. Both notification builders download images synchronously and share
 * applyNotificationDefaults.
 */
package com.baidu.simeji.common.push;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.alive.KeepAliveCenter;
import com.baidu.simeji.common.notification.NotificationManagerHelper;
import com.baidu.simeji.common.data.impl.fetchers.StringFetcher;
import com.baidu.simeji.common.data.impl.fetchers.JsonArrayFetcher;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.redpoint.RedPointBean;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.StatisticManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.AppInstallUtil;
import com.baidu.simeji.common.util.BitmapUtil;
import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.prediction.KeywordPredictionPopup;
import com.baidu.simeji.inputview.convenient.aa.AaDataManager;
import com.baidu.simeji.keyboard.commom.KeyboardGlobalReceiver;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.popupwindow.update.UpdateInfoBean;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;
import com.google.gson.Gson;
import com.simejikeyboard.R;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends IntentService {
    public static final String TAG = MessageService.class.getSimpleName();
    /**
     * Repeat period of the self-scheduled alarm: 60,000 ms in debug builds, otherwise 4 h
     * (14,400,000 ms). A fifth of it, 12 s or 48 min, is the throttle window used in
     * onHandleIntent.
     */
    public static final long ALARM_INTERVAL = DebugConfig.DEBUG ? (60 * 1000) : (4 * 60 * 60 * 1000);

    /**
     * Elapsed-realtime of the last full pass. It is static, so it lives per process and is 0 after
     * a restart, which lets the first intent through the throttle.
     */
    private static long lastHandleTime = 0;

    public MessageService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gets START_NOT_STICKY, so the system does not restart the service for it;
        // other intents go on to the IntentService queue.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMEManager.watch(this);
    }

    private void showActiveNotification() {
    }

    /**
     * Hands the input method check to the shared worker pool instead of running it inline.
     */
    private void runWorkerTask() {
        InputMethodCheckTask inputMethodCheckTask = new InputMethodCheckTask();
        WorkerThreadPool.getInstance().execute(inputMethodCheckTask);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // elapsedRealtime keeps counting through sleep, matching the ELAPSED_REALTIME_WAKEUP alarm
        // set below.
        long now = SystemClock.elapsedRealtime();

        // Inside the window, only intents with a non-empty data payload are handled. Example in a
        // release build: a start 30 min after the last pass is under 48 min, so it is handled only
        // if it carries data.
        if (lastHandleTime != 0 && now - lastHandleTime < (ALARM_INTERVAL / 5)) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                intent.putExtra("extra_handle_intent", true);
            } else {
                intent.putExtra("extra_handle_intent", false);
            }
        } else {
            // Outside the window, every intent is handled and the periodic work runs.
            intent.putExtra("extra_handle_intent", true);
            // Applies only when a pass already ran in this process and the first-pick flag is
            // still true (its default). The active notification step happens at most once, after
            // 24 h (86,400,000 ms) have passed since the stored install time.
            if (lastHandleTime != 0 && SimejiMultiProcessPreference.getBooleanPreference(this,
                    "key_first_pick_keyboard", true)) {
                if (!PreferenceHelper.getBooleanPreference(this, "key_show_active_notification", false)) {
                    long lastInstallTime = SimejiMultiProcessPreference.getLongPreference(this, "key_install_time", 0);
                    long timeOffset = System.currentTimeMillis() - lastInstallTime;
                    if (timeOffset >= 24 * 60 * 60 * 1000) {
                        showActiveNotification();
                        PreferenceHelper.saveBooleanPreference(this, "key_show_active_notification", true);
                    }
                }
            }

            runWorkerTask();
            // Recorded before the alarm is reset, so the next throttle window starts from this
            // pass.
            lastHandleTime = now;

            // Alarm-fired starts carry extra_from_alert and leave the schedule as it is; any other
            // start that gets past the throttle cancels the alarm and re-arms it.
            if (intent != null && !intent.getBooleanExtra("extra_from_alert", false)) {
                if (DebugConfig.DEBUG)
                    LogUtils.debugTagged(TAG, "RESET ALARM");
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

                Intent intent1 = new Intent(this, MessageService.class);
                intent1.putExtra("extra_from_alert", true);
                // The pending intent targets the same component with the same request code as the
                // alarm's, so cancel removes the earlier schedule. setRepeating then adds a new
                // one that first fires one interval from now.
                PendingIntent pending = PendingIntent.getService(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                try {
                    am.cancel(pending);
                    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, (SystemClock.elapsedRealtime() + ALARM_INTERVAL), ALARM_INTERVAL, pending);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
            }
        }

        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged(TAG, "MessageServiceStart.");
        }

        // Runs on every intent, whether or not it passed the throttle.
        AnalyticsManager.getInstance().refresh();

        // Messages are fetched and applied only when the flag set above is true and a network is
        // available.
        if (intent.getBooleanExtra("extra_handle_intent", false)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                StringBuffer url = new StringBuffer();

                url.append("https://msg.keyboard-service.example/getmsg");
                // Query: user id, fixed app version name and code, OS release, language, display
                // country, and the raw timezone offset in whole hours (without daylight saving).
                // Then user_status, which is 1 only when the stored install version code equals
                // 173, a millisecond timestamp, and the referrer.
                url.append("?id=").append(SimejiMultiProcessPreference.getUserId(this));
                url.append("&app_ver=").append("2.0.2.2");
                url.append("&ver_code=").append(173);
                url.append("&os_ver=").append(Build.VERSION.RELEASE);
                url.append("&locale=").append(Locale.getDefault().getLanguage());
                url.append("&country=").append(Locale.getDefault().getDisplayCountry());
                url.append("&timezone=").append(offsetToHours(TimeZone.getDefault().getRawOffset()));
                url.append("&product=").append("android_global");
                url.append("&user_status=").append(SimejiMultiProcessPreference.getIntPreference(this,
                        "key_install_version_code", 0) == 173 ? 1 : 0);
                url.append("&tm=").append(System.currentTimeMillis());
                url.append("&referrer=").append(StatisticManager.getReferrer(IMEManager.app));

                // The debug log is written before channel is appended, so the logged URL lacks
                // that parameter.
                if (DebugConfig.DEBUG)
                    LogUtils.debugTagged(TAG, url.toString());

                // If reading the channel fails, only that parameter is dropped and the request
                // still goes out.
                try {
                    url.append("&channel=").append(StatisticManager.CONFIG.channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONArray jsonArray = null;

                // A data extra replaces the network fetch. If the extra does not parse as a JSON
                // array, jsonArray stays null and no message is handled.
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)) {
                    if (DebugConfig.DEBUG)
                        LogUtils.debugTagged(TAG, "data:" + data);
                    try {
                        jsonArray = new JSONArray(data);
                    } catch (Exception e) {
                        LogUtils.debugTagged(TAG, e.toString());
                    }
                } else {
                    // Without a payload, the URL is fetched as a string and parsed into a JSON
                    // array.
                    StringFetcher fetcher = new StringFetcher(url.toString());
                    JsonArrayFetcher arrayFetcher = new JsonArrayFetcher(fetcher);
                    jsonArray = (JSONArray) arrayFetcher.fetch();
                }

                // handleMessages ignores a null array. The AaDataManager refresh and the
                // prediction config prefetch run whether or not any message arrived.
                handleMessages(jsonArray);

                JSONObject jsonObject = AaDataManager.getInstance().fetchRemoteData(this);
                AaDataManager.getInstance().saveData(MessageService.this, jsonObject);

                KeywordPredictionPopup.prefetchConfig();
            }
        }
    }

    /**
     * Dispatches elements in array order. Elements that are not objects come back null from
     * optJSONObject and are skipped by handleMessage.
     */
    private void handleMessages(JSONArray jsonArray) {
        if (jsonArray != null) {
            if (DebugConfig.DEBUG) {
                LogUtils.debugTagged(TAG, "Receive:\n" + jsonArray.toString());
            }

            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                handleMessage(jsonObject);
            }

            // key_ignore_notification defaults to true and is cleared only here, after the loop.
            // So notification messages in the first batch ever handled are ignored, and later
            // batches can show them.
            PreferenceHelper.saveBooleanPreference(IMEManager.app, "key_ignore_notification", false);
        }
    }

    /**
     * 判断是否更新过自造词上传开关
     */
    private boolean isOwnDictUpdated() {
        return PreferenceHelper.getBooleanPreference(IMEManager.app.getApplicationContext(), "own_dictionary_switch_already_update", false);
    }

    /**
     * 标记已经更新过服务器上的自造词上传开关
     */
    private void markOwnDictUpdated() {
        PreferenceHelper.saveBooleanPreference(IMEManager.app.getApplicationContext(), "own_dictionary_switch_already_update", true);
    }

    private void handleMessage(JSONObject jsonObject) {
        // Null elements are skipped. optString gives an empty string for a missing type, which
        // falls through to default.
        if (jsonObject == null) {
            return;
        }

        String type = jsonObject.optString("type");

        switch (type) {
            case "notification": {
                // A notification needs the ignore flag cleared and the user setting on; the
                // setting defaults to the app's config resource.
                boolean ignoreNotification = PreferenceHelper.getBooleanPreference(IMEManager.app, "key_ignore_notification", true);
                boolean showNotification = SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app.
                        getApplicationContext(), "key_show_notification", getResources().
                        getBoolean(R.bool.config_default_notification_enabled));
                if (!ignoreNotification && showNotification) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        // The skin update time is stamped before title and summary are checked, so
                        // even a rejected notification records it.
                        markSkinUpdate();

                        String title = data.optString("title");
                        String summary = data.optString("summary");
                        String banner = data.optString("banner");
                        String icon = data.optString("icon");
                        String image = data.optString("image");

                        long when = data.optLong("when", 0);

                        // Title and summary are both required; banner, icon and image may be
                        // empty.
                        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary)) {
                            return;
                        }
                        String id = data.optString("id", "None");
                        // The message is counted under its id, or None when the id is absent,
                        // before the installed-app check runs.
                        StatisticReporter.recordStatisticWithDesc(200127, id);
                        JSONObject intentObject = data.optJSONObject("intent");

                        // If the click intent's data is a store link with an id=<package> query
                        // part, the notification is dropped when that package is already
                        // installed, unless it is this app's own package. Example: the query
                        // id=com.example.app&hl=en splits into two parts, and the first gives
                        // com.example.app.
                        String intentData = intentObject == null ? "" : intentObject.optString("data");
                        if (intentData.contains("play.google.com")) {
                            String[] strs = intentData.split("\\?");
                            if (strs.length >= 2) {
                                String[] strs2 = strs[1].split("&");
                                for (int i = 0; i < strs2.length; i++) {
                                    String packageName;
                                    if (strs2[i].startsWith("id=")) {
                                        packageName = strs2[i].replace("id=", "");
                                        if (!packageName.equals("com.simejikeyboard")) {
                                            if (AppInstallUtil.isAppInstalled(this, packageName)) {
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Without an image, a standard notification is built; with one, a custom
                        // layout shows it. The whole intent object is passed on as its JSON text,
                        // or as an empty string when absent.
                        if (TextUtils.isEmpty(image)) {
                            showNotification(this, id, title, summary, when, banner, icon, data.optString("intent"));
                        } else {
                            showRemoteViewNotification(this, id, title, summary, when, banner, icon, data.optString("intent"), image);
                        }
                    }
                }
            }
            break;

            case "keyboard":
                // Keyboard messages require id, cancel and ok; title, summary and image may be
                // empty.
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    String id = data.optString("id");
                    String title = data.optString("title");
                    String summary = data.optString("summary");
                    String cancel = data.optString("cancel");
                    String ok = data.optString("ok");
                    String image = data.optString("image");

                    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(cancel) || TextUtils.isEmpty(ok)) {
                        return;
                    }

                    JSONObject intentObject = data.optJSONObject("intent");
                    String intentData = intentObject == null ? "" : intentObject.optString("data");
                    // Same installed-app check as for notifications, but here this app's own
                    // package is not exempt.
                    if (intentData.contains("play.google.com")) {
                        String[] strs = intentData.split("\\?");
                        if (strs.length >= 2) {
                            String[] strs2 = strs[1].split("&");
                            for (int i = 0; i < strs2.length; i++) {
                                if (strs2[i].startsWith("id=")) {
                                    String pn = strs2[i].replace("id=", "");
                                    if (AppInstallUtil.isAppInstalled(this, pn)) {
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // The popup's JSON is saved for later use. With an image, the file is
                    // downloaded first and the image field is rewritten to the local path; if the
                    // download fails, nothing is saved.
                    if (TextUtils.isEmpty(image)) {
                        SimejiMultiProcessPreference.saveStringPreference(IMEManager.app,
                                "key_message_keyboard_popup", data.toString());
                    } else {
                        NetworkUtils.DownloadInfo downloadInfo = new NetworkUtils.DownloadInfo();
                        downloadInfo.link = image;
                        downloadInfo.path = ExternalStrageUtil.getExternalFilesDir(IMEManager.app,
                                "message_keyboard") + "/" + String.valueOf(image.hashCode());
                        if (NetworkUtils.syncDownload(downloadInfo)) {
                            try {
                                data.put("image", downloadInfo.path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SimejiMultiProcessPreference.saveStringPreference(IMEManager.app,
                                    "key_message_keyboard_popup", data.toString());
                        }
                    }
                }
                break;

            case "clearcache":
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null) {
                    int requestType = dataObject.optInt("request_type");
                    // Only request_type 0 stamps the skin update time; 0 is also what optInt
                    // returns when the key is absent. Other values do nothing.
                    switch (requestType) {
                        case 0:
                            markSkinUpdate();
                            break;
                        default:
                            break;
                    }
                }
                break;

            case "update":
                JSONObject updateObject = jsonObject.optJSONObject("data");
                // A missing data object is passed on as an empty string.
                UpdateInfoBean.optUpdateBean(updateObject == null ? "" : updateObject.toString());
                break;

            case "keep_alive_setting":
                // The new switch value is stored every time, as an empty string when absent.
                // Keep-alive starts only when the value changes to on from anything else; the
                // stored value defaults to off.
                String switchState = jsonObject.optString("switch");
                String oldSwitch = SimejiMultiProcessPreference.getStringPreference(IMEManager.app.getApplicationContext(), "key_keep_alive_switch", "off");
                SimejiMultiProcessPreference.saveStringPreference(IMEManager.app.getApplicationContext(), "key_keep_alive_switch", switchState);
                if ("on".equals(switchState) && (!"on".equals(oldSwitch))) {
                    KeepAliveCenter.getInstance().init(IMEManager.app);
                    KeepAliveCenter.getInstance().start();
                }
                break;

            case ("SessionLogPickup"):
                JSONObject pickupSettingObject = jsonObject.optJSONObject("data");

                if (pickupSettingObject != null) {
                    // Switch and rate are stored as strings exactly as received; missing keys
                    // store empty strings.
                    String pickupSwitch = pickupSettingObject.optString("session_log_pickup_switch");
                    SimejiMultiProcessPreference.saveStringPreference(
                            IMEManager.app.getApplicationContext(),
                            "session_log_pickup_switch", pickupSwitch);
                    String pickupSessionRate = pickupSettingObject.optString("session_log_pickup_rate");
                    SimejiMultiProcessPreference.saveStringPreference(
                            IMEManager.app.getApplicationContext(),
                            "session_log_pickup_rate", pickupSessionRate);
                }

                break;

            case ("SessionLogKey"):
                JSONObject keySettingObject = jsonObject.optJSONObject("data");

                if (keySettingObject != null) {
                    // Same handling as the pickup settings: both values are stored verbatim, as
                    // empty strings when missing.
                    String keySwitch = keySettingObject.optString("session_log_key_switch");
                    SimejiMultiProcessPreference.saveStringPreference(
                            IMEManager.app.getApplicationContext(),
                            "session_log_key_switch", keySwitch);
                    String keySessionRate = keySettingObject.optString("session_log_key_rate");
                    SimejiMultiProcessPreference.saveStringPreference(
                            IMEManager.app.getApplicationContext(),
                            "session_log_key_rate", keySessionRate);
                }

                break;
            case ("OwnDict"):
                // The updated mark is set before data is read, so only the first OwnDict message
                // ever handled is applied, even one that carries no data.
                if (!isOwnDictUpdated()) {
                    markOwnDictUpdated();
                    JSONObject ownDictDataObject = jsonObject.optJSONObject("data");
                    if (ownDictDataObject != null) {
                        String ownDictSwitch = ownDictDataObject.optString("own_dictionary_switch");
                        //上传自造词开关
                        SimejiMultiProcessPreference.saveStringPreference(
                                IMEManager.app.getApplicationContext(),
                                "own_dictionary_switch", ownDictSwitch);

                        if (ownDictSwitch.equals("1")) {
                            //启动自造词下载
                            Intent intent = new Intent("download.dict.immediately.action");
                            // setPackage limits the broadcast to receivers in this app.
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }
                    }
                }
                break;

            case "newemoji":
                // newemoji and predict messages are forwarded whole, as JSON text, in the same
                // broadcast action.
                KeyboardGlobalReceiver.sendParamsBroadcast(this, "com.baidu.simeji.keyboard.commom.KeyboardGlobalReceiver.push", jsonObject.toString());
                break;
            case "predict":
                KeyboardGlobalReceiver.sendParamsBroadcast(this, "com.baidu.simeji.keyboard.commom.KeyboardGlobalReceiver.push", jsonObject.toString());
                break;
            case "RedPoint":
                // Gson maps the whole message, type included, onto RedPointBean.
                RedPointBean redPointBean = new Gson().fromJson(jsonObject.toString(), RedPointBean.class);
                RedPointManager.getInstance().saveRedPointBean(this, redPointBean);
                break;

            case "auto_punctuation":
                JSONObject voiceSDKData = jsonObject.optJSONObject("data");
                LogUtils.debugTagged(TAG, "MESSAGE_TYPE_VOICE_SDK : " + voiceSDKData);
                if (voiceSDKData != null) {
                    String oldVoiceConfig = SimejiMultiProcessPreference.getStringPreference(IMEManager.app, "key_voice_config_json", "");
                    // The config is saved, and the changed flag raised, only when its JSON text
                    // differs from the stored text.
                    if (!TextUtils.equals(oldVoiceConfig, voiceSDKData.toString())) {
                        LogUtils.debugTagged(TAG, "save voice sdk config.");
                        SimejiMultiProcessPreference.saveStringPreference(IMEManager.app, "key_voice_config_json", voiceSDKData.toString());
                        SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_voice_sdk_changed", true);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Converts a raw offset in ms to whole hours by integer division, truncating toward zero:
     * +5:30 (19,800,000) gives 5, and -3:30 gives -3.
     */
    private int offsetToHours(int offset) {
        return offset / (60 * 60 * 1000);
    }

    /**
     * Downloads the optional banner and large icon synchronously into the external cache dir, then
     * shows the notification only if the user setting is still on. A failed download or decode
     * leaves that image out and is not rethrown.
     */
    public void showNotification(Context context, String id, String title, String summary, long when, String banner, String icon, String data) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        applyNotificationDefaults(builder);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH.
        builder.setPriority(1);

        if (!TextUtils.isEmpty(banner)) {
            try {
                NetworkUtils.DownloadInfo downloadInfo = new NetworkUtils.DownloadInfo();
                downloadInfo.link = banner;
                // The cache file is named by the URL's hashCode, so repeated banner URLs reuse one
                // path.
                downloadInfo.path = ExternalStrageUtil.getExternalCacheDir(this) + "/" + String.valueOf(banner.hashCode());

                if (NetworkUtils.syncDownload(downloadInfo)) {
                    Bitmap bmp = BitmapUtil.decodeFile(downloadInfo.path, -1, -1);
                    if (bmp != null) {
                        NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                        bigStyle.bigPicture(bmp);
                        builder.setStyle(bigStyle);

                        builder.setWhen(System.currentTimeMillis() + 10 * 1000); // 10 seconds ahead
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(icon)) {
            try {
                NetworkUtils.DownloadInfo downloadInfo = new NetworkUtils.DownloadInfo();
                downloadInfo.link = icon;
                downloadInfo.path = ExternalStrageUtil.getExternalCacheDir(this) + "/" + String.valueOf(icon.hashCode());

                if (NetworkUtils.syncDownload(downloadInfo)) {
                    Bitmap ico = BitmapUtil.decodeFile(downloadInfo.path, -1, -1);
                    if (ico != null) {
                        builder.setLargeIcon(ico);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The setting is read again after the downloads, which can take a while.
        boolean showNotification = SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app.
                getApplicationContext(), "key_show_notification", getResources().
                getBoolean(R.bool.config_default_notification_enabled));
        if (showNotification) {

            builder.setContentTitle(title);
            builder.setContentText(summary);
            builder.setTicker(title);
            builder.setWhen(when);

            // The fresh id is also the click PendingIntent's request code. With
            // FLAG_UPDATE_CURRENT, each notification therefore keeps its own id and data extras
            // instead of overwriting another's.
            int notificationId = NotificationManagerHelper.generateId();
            Intent clickIntent = new Intent("com.baidu.simeji.common.push.ACTION.NOTIFICATION_CLICK");
            clickIntent.putExtra("id", id);
            clickIntent.putExtra("extra_notification_data", data);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);

            Intent cancelIntent = new Intent("com.baidu.simeji.common.push.ACTION.NOTIFICATION_CANCEL");
            // The delete intent uses request code 0, so every notification shares one
            // PendingIntent for dismissal.
            PendingIntent cancelPending = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setDeleteIntent(cancelPending);
            Notification notification = builder.build();
            NotificationManagerHelper.show(context, notificationId, notification);
        }
    }

    /**
     * Works like showNotification, plus a third download, image, which is set on the custom
     * layout's pic view. That layout becomes the notification content.
     */
    public void showRemoteViewNotification(Context context, String id, String title, String summary, long when, String banner, String icon, String data, String image) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        applyNotificationDefaults(builder);
        builder.setPriority(1);

        RemoteViews rm = new RemoteViews(context.getPackageName(),
                R.layout.notification_content);

        if (!TextUtils.isEmpty(banner)) {
            try {
                NetworkUtils.DownloadInfo downloadInfo = new NetworkUtils.DownloadInfo();
                downloadInfo.link = banner;
                downloadInfo.path = ExternalStrageUtil.getExternalCacheDir(this) + "/" + String.valueOf(banner.hashCode());

                if (NetworkUtils.syncDownload(downloadInfo)) {
                    Bitmap bmp = BitmapUtil.decodeFile(downloadInfo.path, -1, -1);
                    if (bmp != null) {
                        NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                        bigStyle.bigPicture(bmp);
                        builder.setStyle(bigStyle);
                        builder.setWhen(System.currentTimeMillis() + 10 * 1000); // 10 seconds ahead
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(icon)) {
            try {
                NetworkUtils.DownloadInfo downloadInfo = new NetworkUtils.DownloadInfo();
                downloadInfo.link = icon;
                downloadInfo.path = ExternalStrageUtil.getExternalCacheDir(this) + "/" + String.valueOf(icon.hashCode());

                if (NetworkUtils.syncDownload(downloadInfo)) {
                    Bitmap ico = BitmapUtil.decodeFile(downloadInfo.path, -1, -1);
                    if (ico != null) {
                        // The large icon is set only on API level 16 and above.
                        if (Build.VERSION.SDK_INT >= 16) {
                            builder.setLargeIcon(ico);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the image download or decode fails, the layout's pic view is left as it is and the
        // notification is still shown.
        if (!TextUtils.isEmpty(image)) {
            try {
                NetworkUtils.DownloadInfo downloadInfo = new NetworkUtils.DownloadInfo();
                downloadInfo.link = image;
                downloadInfo.path = ExternalStrageUtil.getExternalCacheDir(this) + "/" + String.valueOf(image.hashCode());

                if (NetworkUtils.syncDownload(downloadInfo)) {
                    Bitmap imgbitmap = BitmapUtil.decodeFile(downloadInfo.path, -1, -1);
                    if (imgbitmap != null) {
                        rm.setImageViewBitmap(R.id.pic, imgbitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean showNotification = SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app.
                getApplicationContext(), "key_show_notification", getResources().
                getBoolean(R.bool.config_default_notification_enabled));
        if (showNotification) {

            builder.setContentTitle(title);
            builder.setContentText(summary);
            builder.setTicker(title);
            builder.setWhen(when);
            builder.setContent(rm);

            int notificationId = NotificationManagerHelper.generateId();
            Intent clickIntent = new Intent("com.baidu.simeji.common.push.ACTION.NOTIFICATION_CLICK");
            clickIntent.putExtra("id", id);
            clickIntent.putExtra("extra_notification_data", data);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);

            Intent cancelIntent = new Intent("com.baidu.simeji.common.push.ACTION.NOTIFICATION_CANCEL");
            PendingIntent cancelPending = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setDeleteIntent(cancelPending);
            Notification notification = builder.build();
            NotificationManagerHelper.show(context, notificationId, notification);
        }
    }

    /**
     * Shared setup: auto-cancel on tap, all default sound, vibration and lights (-1 is
     * DEFAULT_ALL), public lockscreen visibility (1), and a fixed accent color.
     */
    private void applyNotificationDefaults(NotificationCompat.Builder builder) {
        builder.setAutoCancel(true);
        builder.setDefaults(-1);
        builder.setCategory("recommendation");
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setVisibility(1);
        builder.setColor(Color.parseColor("#46abdb"));
    }

    /**
     * Stamps the current wall-clock time as the skin update time; a failure is reported rather
     * than thrown.
     */
    private void markSkinUpdate() {
        try {
            SimejiMultiProcessPreference.saveLongPreference(IMEManager.app, "key_skin_update_time", System.currentTimeMillis());
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
