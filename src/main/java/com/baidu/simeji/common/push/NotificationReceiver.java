package com.baidu.simeji.common.push;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.utils.InputMethodUtils;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.PreferencesConstants;
import com.baidu.simeji.recommend.notify.RecommendNotifyManager;
import com.baidu.simeji.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Taps on the server messages' notifications (MessageService; a dismissal asks for nothing), and
 * the guide's reminders that GuidingForUserActivity.onStop sets when the keyboard is not enabled
 * or not current.
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.baidu.simeji.common.push.ACTION.NOTIFICATION_CLICK".equals(action)) {
            openMessage(context, intent.getStringExtra("extra_notification_data"));
        } else if ("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_ENABLE".equals(action)) {
            remind(context, 0, PreferencesConstants.KEY_GUIDING_SHOW_NOT_ENABLE);
        } else if ("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_CURRENT".equals(action)) {
            remind(context, 1, PreferencesConstants.KEY_GUIDING_SHOW_NOT_CURRENT);
        }
    }

    /**
     * Opens the message's intent object ({"action", "data"}; the action defaults to VIEW) as a new
     * task; one that opens nothing is dropped.
     */
    private static void openMessage(Context context, String data) {
        try {
            JSONObject object = new JSONObject(data);
            Intent intent = new Intent(object.optString("action", Intent.ACTION_VIEW));
            String uri = object.optString("data");
            if (!TextUtils.isEmpty(uri)) {
                intent.setData(Uri.parse(uri));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            LogUtils.debugTagged(TAG, "message opens nothing: " + data);
        }
    }

    /**
     * Posts the guide notification while the keyboard is still in the state (0 not enabled, 1 not
     * current) the reminder was set for.
     */
    private static void remind(Context context, int imeState, String shownKey) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (InputMethodUtils.getImeState(context, imm) == imeState) {
            RecommendNotifyManager.getInstance(context).showGuideNotification();
            PreferenceHelper.saveBooleanPreference(context, shownKey, true);
        }
    }
}
