/*
 * Routes statistic events to the app's own statistics receiver through package-scoped broadcasts.
 * Each event goes out as its own broadcast, or, while batch mode is on, it is gathered into a
 * shared static buffer and sent as a JSON array. Batch mode is a nesting counter: each
 * enableBatchMode must be matched by a disableBatchMode, and the last disable flushes the buffer.
 * uploadUu throttles user-upload requests by priority within eight-hour windows and hands the work
 * to UuUploadTask, which writes the window and priority back into the static fields here. The
 * report methods turn preferences into event ids with descriptions, and reportDailyInfo runs a set
 * of them once per day.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.candidate.action.VoiceAction;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.util.LogUtils;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticReporter {

    /**
     * Guards batch. It is reentrant because addToBatch calls flushBatch while already holding it.
     */
    private static final ReentrantLock batchLock = new ReentrantLock();

    /**
     * Start of the eight-hour window of the last upload; 0 means it has not been loaded from
     * preferences yet. UuUploadTask writes it after a successful broadcast.
     */
    public static long lastUuTime = 0;
    /**
     * Highest priority already uploaded in the current window. The value 10 is both the default
     * and the signal that uploadUu should reload the saved value.
     */
    public static int uuPriority = 10;

    /**
     * Windows are whole eight-hour blocks since the epoch, so they start at 00:00, 08:00 and 16:00
     * UTC; for example 30,000,000 ms floors to 28,800,000. Within one window only a higher
     * priority uploads: after 12 went out, a call with 11 or 12 returns early and 13 uploads.
     */
    public static void uploadUu(int priority) {
        if (0 == lastUuTime) {
            lastUuTime = SimejiMultiProcessPreference.
                    getLongPreference(IMEManager.app, "key_uu_upload", 0);
        }
        if (uuPriority == 10) {
            uuPriority = SimejiMultiProcessPreference
                    .getIntPreference(IMEManager.app, "key_uu_priority", 10);
        }
        // 28800000毫秒，正好为8个小时，当前的时间毫秒值，除以8小时也可以把这样钟取整
        long uuTime = (System.currentTimeMillis() / (1000 * 60 * 60 * 8)) * (1000 * 60 * 60 * 8);
        // A new window resets the saved priority to 10 and always uploads. lastUuTime itself is
        // only advanced by the task, so calls made before the task finishes still see the old
        // window.
        if (lastUuTime != uuTime) {
            uuPriority = 10;
            SimejiMultiProcessPreference.
                    saveIntPreference(IMEManager.app, "key_uu_priority", 10);
        } else {
            if (priority <= uuPriority) {
                if (DebugConfig.DEBUG) {
                    LogUtils.debugTagged("Statistic", "Ignore priority:" + priority);
                }
                return;
            }
        }
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("Statistic", "Upload uu of priority:" + priority);
        }
        WorkerThreadPool.getInstance()
                .execute(new UuUploadTask(priority, uuTime));
    }

    public static void recordStatistic(int eventId) {
        recordStatisticWithDesc(eventId, null);
    }

    /**
     * The int is sent as its decimal string, so 5 becomes "5".
     */
    public static void recordStatisticWithValue(int eventId, int value) {
        recordStatisticWithDesc(eventId, String.valueOf(value));
    }

    /**
     * Ids below 100000 are dropped without any trace. Other ids go to the batch buffer while batch
     * mode is on, and otherwise go out at once as a single broadcast.
     */
    public static void recordStatisticWithDesc(int eventId, String description) {
        if (eventId < 100000) {
            return;
        }
        if (isBatchMode()) {
            addToBatch(eventId, description);
        } else {
            broadcastStatistic(eventId, description);
        }
    }

    /**
     * Pending batched actions, null when nothing is pending. A flush replaces the array with null
     * instead of clearing it, so the sender owns the array it took.
     */
    private static JSONArray batch;

    private static void addToBatch(int eventId, String description) {
        JSONObject action = ActionStatistic.buildActionJson(
                eventId, description, shouldIgnoreTime(eventId));
        // When buildActionJson returns null the event is dropped and nothing is buffered.
        if (action == null) {
            return;
        }
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("Statistic", action.toString());
        }
        batchLock.lock();
        try {
            if (null != batch) {
                // A buffer holding 100 entries is sent before the new one is added, so no batch
                // exceeds 100 actions. flushBatch takes the lock held here again, which
                // ReentrantLock allows.
                if (batch.length() >= 100) {
                    flushBatch();
                }
            }
            if (null == batch) {
                batch = new JSONArray();
            }
            batch.put(action);
        } finally {
            batchLock.unlock();
        }
        // Batch mode may have ended on another thread between the check in recordStatisticWithDesc
        // and this point. Flushing here keeps this action from waiting for a later batch.
        if (!isBatchMode()) {
            flushBatch();
        }
    }

    /**
     * Takes the buffer and sets it to null under the lock, then sends it outside the lock, so
     * events added meanwhile start a new buffer. With nothing pending, no broadcast is made.
     */
    private static void flushBatch() {
        JSONArray newBatch;
        batchLock.lock();
        newBatch = batch;
        batch = null;
        batchLock.unlock();
        if (null != newBatch) {
            sendBatch(newBatch);
        }
    }

    /**
     * The whole array travels as one JSON string in statistic_extra, delivered only to this app's
     * package.
     */
    private static void sendBatch(@NonNull JSONArray newBatch) {
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("Statistic", "send batches");
        }
        Intent intent = new Intent("com.baidu.simeji.common.push.ACTION.WRITE_BATCH_STATISTIC");
        intent.putExtra("statistic_extra", newBatch.toString());
        intent.setPackage(IMEManager.app.getPackageName());
        IMEManager.app.sendBroadcast(intent);
    }

    /**
     * A null or empty description adds no extra, and ignore_time is added only for ids listed in
     * shouldIgnoreTime.
     */
    private static void broadcastStatistic(int eventId, String description) {
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("Statistic", "event:" + eventId + ",desc:" + description);
        }
        Intent intent = new Intent("com.baidu.simeji.common.push.ACTION.WRITE_STATISTIC");
        intent.putExtra("statistic_id", eventId);
        if (!TextUtils.isEmpty(description)) {
            intent.putExtra("statistic_extra", description);
        }
        if (shouldIgnoreTime(eventId)) {
            intent.putExtra("ignore_time", true);
        }
        intent.setPackage(IMEManager.app.getPackageName());
        IMEManager.app.sendBroadcast(intent);
    }

    /**
     * Fixed set of event ids flagged ignore_time, used by both the single-broadcast and the batch
     * paths. Any id not listed returns false.
     */
    private static boolean shouldIgnoreTime(int eventId) {
        switch (eventId) {
            case 100023:
            case 100058:
            case 100175:
            case 100220:
            case 100421:
            case 200011:
            case 200013:
            case 200057:
            case 200059:
            case 200093:
            case 200102:
            case 200133:
            case 200160:
            case 200161:
            case 200221:
            case 200296:
            case 200297:
            case 210002:
            case 210003:
            case 210004:
            case 210005:
            case 210006:
            case 210007:
            case 210008:
            case 210009:
            case 210010:
            case 210014:
            case 210016:
            case 210017:
                return true;
            default:
                return false;
        }
    }

    public static void sendStatisticBroadcast(Context context) {
        context.sendBroadcast(new Intent("com.baidu.simeji.common.push.SEND_ACTION_STATISTIC").setPackage(context.getPackageName()));
    }

    public static void sendAppUpdate(Context context) {
        context.sendBroadcast(new Intent("com.baidu.simeji.common.push.APP_UPDATE").setPackage(context.getPackageName()));
    }

    /**
     * Records the number_row setting as value 1 or 0, with 0 when the setting was never stored.
     */
    public static void reportNumberRow() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(IMEManager.app.getApplicationContext());
        boolean enableNumberRow = sp.getBoolean("number_row", false);
        recordStatisticWithValue(200260, enableNumberRow ? 1 : 0);
    }

    // 记录用户信息，每天检测一次
    public static void reportDailyInfo(final Context context) {
        // The day key is the current time floored to a whole UTC day; for example 100,000,000 ms
        // gives 86,400,000. The reports therefore run at most once per UTC day.
        long lastSkinTime = PreferenceHelper.getLongPreference(context, "key_skin_information", 0);
        long skinTime = (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
        if (lastSkinTime == skinTime) {
            return;
        }
        // The day is saved before reporting, so an exception in a later report still counts the
        // day as done.
        PreferenceHelper.saveLongPreference(context, "key_skin_information", skinTime);
        reportTheme(context);
        reportNotification(context);
        reportSubtype(context);
        reportSymbolEnabled(context);
        reportUserId(context);
        reportVoiceSdkUser(context);
        reportSubtypeLanguage(context);
    }

    /**
     * Falls back to the user's voice punctuation setting when the preference was never stored.
     * Only a true value records an event.
     */
    private static void reportVoiceSdkUser(@NonNull Context context) {
        boolean isVoiceSdkUser = SimejiMultiProcessPreference.getBooleanPreference(
                context, "key_voice_sdk_user_enable", IMEManager.instance.getUser().isVoicePunctuationEnabled());
        if (isVoiceSdkUser) {
            recordStatistic(200306);
        }
    }

    /**
     * Sends the stored user id only while the current theme shows a voice icon.
     */
    private static void reportUserId(@NonNull Context context) {
        if (VoiceAction.hasVoiceIcon(ThemeManager.getInstance().getCurrentTheme())) {
            String userId = SimejiMultiProcessPreference.getUserId(context);
            recordStatisticWithDesc(200298, userId);
        }
    }

    /**
     * The description is type:id, giving "1:white" with the defaults. The sticker list is
     * comma-separated and each non-empty piece becomes its own event; the default empty string
     * splits into one empty piece and records none.
     */
    public static void reportTheme(Context context) {
        String currThemeId = SimejiMultiProcessPreference.getStringPreference(
                context, "key_current_theme_id", "white");
        int themeType = SimejiMultiProcessPreference.getIntPreference(
                context, "key_current_theme_type", 1);
        recordStatisticWithDesc(200068, themeType + ":" + currThemeId);
        recordStatisticWithDesc(200126, "1:System");

        String stickInfo = SimejiMultiProcessPreference.getStringPreference(
                context, "key_sticker_mybox_sort_list", "");
        String[] stickInfos = stickInfo.split(",");
        for (int i = 0; i < stickInfos.length; i++) {
            if (!TextUtils.isEmpty(stickInfos[i])) {
                recordStatisticWithDesc(200157, stickInfos[i]);
            }

        }

        // A missing preference records 0.
        int keyCandidateNum = PreferenceHelper.getIntPreference(context, "key_candidatemushroom_font", 0);
        recordStatisticWithValue(200156, keyCandidateNum);
    }

    /**
     * Exactly one of two ids is recorded, and the "shown" id applies when the preference was never
     * set.
     */
    private static final void reportNotification(@NonNull Context context) {
        boolean showNotification = SimejiMultiProcessPreference.getBooleanPreference(context,
                "key_show_notification", true);
        recordStatistic(showNotification ? 100359 : 100360);
    }

    /**
     * The description is subtype|full|primary with 1 or 0 flags. en_US in any case skips
     * dictionary lookups and sets both flags to 1, and other English subtypes count as primary.
     * Otherwise full checks the lowercased subtype and primary checks the part before the first
     * underscore; pt_BR with only a pt main file gives "pt_BR|0|1".
     */
    public static void reportSubtype(Context context) {
        String subtype = SimejiMultiProcessPreference.getStringPreference(
                context, "key_current_subtype", "en_US");
        String code = subtype.split("_")[0];
        boolean full;
        boolean primary;
        if (Locale.US.toString().equalsIgnoreCase(subtype)) {
            full = true;
            primary = true;
        } else {
            full = DictionaryManager2.hasMainFile(subtype.toLowerCase());
            if ("en".equalsIgnoreCase(code)) {
                primary = true;
            } else {
                primary = DictionaryManager2.hasMainFile(code);
            }
        }
        recordStatisticWithDesc(210023, subtype + "|" + (full ? 1 : 0) + "|" + (primary ? 1 : 0));
    }

    private static final void reportSymbolEnabled(@NonNull Context context) {
        boolean symbolEnabled = SimejiMultiProcessPreference.getBooleanPreference(context,
                "key_symbol_enabled", false);
        if (symbolEnabled) {
            recordStatistic(200291);
        }
    }

    /**
     * The description is displayName-locale, falling back to "unknown-en_US" style when
     * LanguageManager has no entry for the locale.
     */
    public static final void reportSubtypeLanguage(Context context) {
        String subtypeLocale = SimejiMultiProcessPreference.getStringPreference(
                context, "key_current_subtype", "en_US");
        String language = "unknown";
        if (LanguageManager.findByCode(subtypeLocale) != null) {
            language = LanguageManager.getDisplayName(LanguageManager.findByCode(subtypeLocale));
        }
        recordStatisticWithDesc(210024, language + "-" + subtypeLocale);
    }

    /**
     * Nesting depth of batch mode; any value above zero means events are buffered.
     */
    private static final AtomicInteger batchCounter = new AtomicInteger();

    public static void enableBatchMode() {
        int counter = batchCounter.incrementAndGet();
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("Statistic", "enable batch mode:" + counter);
        }
    }

    /**
     * Only the call that brings the count to exactly 0 flushes. An extra unmatched call drives it
     * negative, and isBatchMode then stays false until enough enables bring it back above 0.
     */
    public static void disableBatchMode() {
        int counter = batchCounter.decrementAndGet();
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged("Statistic", "disable batch mode:" + counter);
        }
        if (0 == counter) {
            flushBatch();
        }
    }

    private static boolean isBatchMode() {
        return batchCounter.get() > 0;
    }

    /**
     * Always flushes buffered actions first. Without force, the send broadcast goes out only
     * within 30 minutes of install time on either side; Math.abs covers a clock set back. A
     * missing install time defaults to now, so the broadcast is sent.
     */
    public static void reportLaunch(Context context, boolean force) {
        flushBatch();
        if (force) {
            sendStatisticBroadcast(context);
            return;
        }
        long installTime = SimejiMultiProcessPreference.getLongPreference(
                context, "key_install_time", System.currentTimeMillis());
        long time = System.currentTimeMillis() - installTime;
        //30分钟
        if (Math.abs(time) < 1000 * 60 * 30) {
            sendStatisticBroadcast(context);
        }
    }

    /**
     * Returns when isImeSelected reports true or the selected id is empty. Otherwise it records
     * that id and forces a launch report, which also flushes any batch.
     */
    public static void reportInputMethod(final Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (InputMethodUtils.isImeSelected(context, imm)) {
            return;
        }
        String id = InputMethodUtils.getSelectedImeId(context, imm);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        recordStatisticWithDesc(200060, id);
        reportLaunch(context, true);
    }

    /**
     * Passes 30 or 20 to AppsFlyerHelper depending on isOld, then broadcasts the app start to this
     * package only.
     */
    public static void reportAppStart(boolean isOld) {
        if (isOld) {
            AppsFlyerHelper.reportAchievement(IMEManager.app, 30);
        } else {
            AppsFlyerHelper.reportAchievement(IMEManager.app, 20);
        }

        Intent intent = new Intent("com.baidu.simeji.common.push.APP_START");
        intent.setPackage(IMEManager.app.getPackageName());
        IMEManager.app.sendBroadcast(intent);
    }
}
