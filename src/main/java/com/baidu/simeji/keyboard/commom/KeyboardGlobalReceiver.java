/*
 * Applies remote on/off switches for the emoji and prediction features, sent as app-internal
 * broadcasts that carry a JSON string in the "params" extra. sendParamsBroadcast builds such an
 * intent with the given action name. onReceive handles only the push action: it parses the JSON
 * and branches on its "type" field to write a preference. Unknown actions and unknown types are
 * ignored, and JSON parse failures are only logged.
 */
package com.baidu.simeji.keyboard.commom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.util.LogUtils;

import org.json.JSONObject;

public class KeyboardGlobalReceiver extends BroadcastReceiver {

    public static void sendParamsBroadcast(Context context, String name, String params) {
        if (context != null) {
            Intent intent = new Intent(name);
            intent.putExtra("params", params);
            // Restricting the intent to this app's package keeps other apps' receivers from
            // getting the params.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String json = intent.getStringExtra("params");
        switch (action) {
            case "com.baidu.simeji.keyboard.commom.KeyboardGlobalReceiver.push":
                try {
                    // A missing or malformed params string throws here and is caught below, so no
                    // preference is changed.
                    JSONObject jsonObject = new JSONObject(json);
                    String type = jsonObject.optString("type");
                    switch (type) {
                        case "newemoji":
                            // The newemoji switch is honoured only above KitKat; on KitKat and
                            // older the message is dropped without effect.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                // optBoolean yields false when "open" is absent, so a message
                                // without the flag turns the feature off.
                                boolean open = jsonObject.optBoolean("open");
                                SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_use_new_system_emoji_logic", open);
                                if (open) {
                                    EmojiClickHandler.initSystemEmoji();
                                } else {
                                    EmojiPanelManager.getInstance().disable();
                                }
                            }
                            break;
                        case "predict":
                            boolean predictOpen = jsonObject.optBoolean("open");
                            LogUtils.debugTagged("KeyboardGlobalReceiver", "predict : " + predictOpen);
                            // This flag goes to the ordinary preference store, while the emoji
                            // flag above goes to the multi-process store.
                            PreferenceHelper.saveBooleanPreference(IMEManager.app, "key_use_whole_and_delete_predict", predictOpen);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.errorTagged("KeyboardGlobalReceiver", "parse json", e);
                }
                break;
            default:
                break;
        }
    }

}
