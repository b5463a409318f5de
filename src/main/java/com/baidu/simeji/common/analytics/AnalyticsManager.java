package com.baidu.simeji.common.analytics;

import android.content.Context;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Google Analytics events of the enable-keyboard funnel and the screens around it.
 * <p>
 * The funnel states (2 a prompt was clicked, 3 the keyboard was used in an app, 4 the recommend
 * dialog was shown, 5 a float view or notification was shown) are counted across processes and
 * sent together by sendStatistics, which the host may call at any time; refresh sends them at
 * most once a day. The other calls send one event each, right away.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";

    private static final String KEY_STATE_COUNT = "key_analytics_state_count_";
    private static final String KEY_STATE_TIME = "key_analytics_state_time_";
    private static final String KEY_LAST_SEND = "key_analytics_last_send";
    private static final int MAX_STATE = 9;
    private static final long SEND_INTERVAL = 24 * 60 * 60 * 1000L;

    private static volatile AnalyticsManager instance;

    /** The app the keyboard was last used in (state 3); sent as the label of that state. */
    private static volatile String packageName;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Counts one more time the funnel reached the state, and remembers when.
     */
    public static synchronized void reportGuideState(Context context, int state) {
        String countKey = KEY_STATE_COUNT + state;
        int count = SimejiMultiProcessPreference.getIntPreference(context, countKey, 0);
        SimejiMultiProcessPreference.saveIntPreference(context, countKey, count + 1);
        SimejiMultiProcessPreference.saveLongPreference(context, KEY_STATE_TIME + state, System.currentTimeMillis());
    }

    /**
     * Sends the counted states as events (value = count) and starts counting anew.
     */
    public static synchronized void sendStatistics(Context context) {
        for (int state = 0; state <= MAX_STATE; state++) {
            String countKey = KEY_STATE_COUNT + state;
            int count = SimejiMultiProcessPreference.getIntPreference(context, countKey, 0);
            if (count > 0) {
                String label = state == 3 && packageName != null ? packageName : String.valueOf(state);
                sendEvent("guide_state", String.valueOf(state), label, count);
                SimejiMultiProcessPreference.saveIntPreference(context, countKey, 0);
            }
        }
        SimejiMultiProcessPreference.saveLongPreference(context, KEY_LAST_SEND, System.currentTimeMillis());
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void reportEvent(String category, String action) {
        sendEvent(category, action, null, 0);
    }

    /**
     * A click in the common recommend activity; type 0 the button, 1 the key image.
     */
    public static void reportEvent(String action, int clickFrom, int type) {
        sendEvent("kb_common", action, String.valueOf(clickFrom), type);
    }

    public static void reportShow(String keyType, String labelName) {
        sendEvent(keyType, "show", labelName, 0);
    }

    public static void reportRecommend(String labelName, int value) {
        sendEvent("open_keyboard_recommend", "show", labelName, value);
    }

    public static void reportGuideEvent(String action, int source) {
        sendEvent("recommend_dialog", action, String.valueOf(source), 0);
    }

    public static void reportGuideEventWithType(String action, int source, int type) {
        sendEvent("recommend_dialog", action, String.valueOf(source), type);
    }

    public static void countFloatViewEvent(String action, int noteType) {
        sendEvent("float_view", action, String.valueOf(noteType), 0);
    }

    /**
     * The guide opened from a prompt; entry says which one.
     */
    public static void logEntry(String action, int entry) {
        sendEvent("guide_entry", action, String.valueOf(entry), 0);
    }

    public static void logEntryDetail(String action, int entry, int detail) {
        sendEvent("guide_entry", action, entry + "_" + detail, 0);
    }

    public static void logPageShow(String page, String name) {
        sendEvent(page, "show", name, 0);
    }

    public static void logPageClick(String page, String name) {
        sendEvent(page, "click", name, 0);
    }

    /**
     * The notification prompts; kind 2 emoji, 3 function, 4 fail.
     */
    public static void countNotificationEvent(String action, int kind) {
        sendEvent("notification", action, String.valueOf(kind), 0);
    }

    public void setReferrer(String referrer) {
        sendEvent("install", "referrer", referrer, 0);
    }

    public void onAppStart() {
        sendEvent("app", "start", null, 0);
    }

    public void onAppResume() {
        sendEvent("app", "resume", null, 0);
    }

    /**
     * Called on each message check: sends the counted states once a day has passed.
     */
    public void refresh() {
        long last = SimejiMultiProcessPreference.getLongPreference(IMEManager.app, KEY_LAST_SEND, 0);
        if (Math.abs(System.currentTimeMillis() - last) >= SEND_INTERVAL) {
            sendStatistics(IMEManager.app);
        }
    }

    /**
     * One event, sent from a worker thread; nothing is sent while the tracker cannot be made.
     */
    public static void sendEvent(final String category, final String action, final String label, final long value) {
        WorkerThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (IMEManager.instance == null || IMEManager.app == null) {
                    return;
                }
                Tracker tracker = IMEManager.instance.getGaTracker();
                if (tracker == null) {
                    return;
                }
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setValue(value);
                if (label != null) {
                    builder.setLabel(label);
                }
                tracker.send(builder.build());
                LogUtils.debugTagged(TAG, category + "/" + action + "/" + label + "/" + value);
            }
        });
    }
}
