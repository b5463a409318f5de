package com.baidu.simeji;

import android.text.TextUtils;

import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

/**
 * The user of this install, created once by IMEManager.initUser.
 */
public class User {
    public final KeyboardConfig keyboardConfig = new KeyboardConfig();

    private final boolean newUser;

    User(IMEManager manager, boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * True when this install started at the current version (no upgrade from an older one).
     */
    public boolean isNewUser() {
        return newUser;
    }

    /**
     * True once the server has sent the voice (auto punctuation) config for this user.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(SimejiMultiProcessPreference.getStringPreference(
                IMEManager.app, "key_voice_config_json", ""));
    }

    /**
     * Default of the auto punctuation switch while the user has not set it: on for users the
     * server enabled.
     */
    public boolean isVoicePunctuationEnabled() {
        return isValid();
    }

    /**
     * The keyboard's number row. The row makes the keyboard body taller (KeyboardHeightHelper).
     */
    public static class KeyboardConfig {

        public boolean isHeightEnlarged() {
            return SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app,
                    "key_number_row_enabled", false);
        }

        public void setNumberRowEnabled(boolean enabled) {
            SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app,
                    "key_number_row_enabled", enabled);
        }
    }
}
