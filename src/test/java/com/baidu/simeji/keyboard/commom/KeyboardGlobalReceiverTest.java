package com.baidu.simeji.keyboard.commom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push broadcast reaches the receiver declared in the manifest, which stores the
 * predict and new-emoji switches; a body without a type changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardGlobalReceiverTest {
    private static final String ACTION = "com.baidu.simeji.keyboard.commom.KeyboardGlobalReceiver.push";
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String params) {
        KeyboardGlobalReceiver.sendParamsBroadcast(app, ACTION, params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean predict() {
        return PreferenceHelper.getBooleanPreference(app, "key_use_whole_and_delete_predict", false);
    }

    private boolean newEmoji() {
        return SimejiMultiProcessPreference.getBooleanPreference(app, "key_use_new_system_emoji_logic", false);
    }

    @Test
    public void predictAndNewEmojiSwitchesAreStoredAndABodyWithoutTypeChangesNothing() {
        push("{\"type\":\"predict\",\"open\":true}");
        assertTrue(predict());
        push("{\"type\":\"newemoji\",\"open\":true}");
        assertTrue(newEmoji());

        push("{\"open\":false}");
        assertTrue(predict());
        assertTrue(newEmoji());

        push("{\"type\":\"newemoji\",\"open\":false}");
        assertFalse(newEmoji());
        assertTrue(predict());
    }
}
