package com.android.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.android.inputmethod.latin.editor.EditorState;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.util.LogUtils;
import com.baidu.simeji.voice.VoiceInputHelper;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the preferences the input preference screens write (the default shared preferences) into
 * an EditorState, and reloads and tells its listeners when one of them changes.
 */
public class Settings implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = Settings.class.getSimpleName();

    private Context context;
    private SharedPreferences prefs;
    private SimejiIME ime;
    private final List<SettingsListener> listeners = new ArrayList<>();
    /**
     * Built from the preferences alone until an IME is known; never null after onCreate.
     */
    private volatile EditorState current;

    public void onCreate(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.registerOnSharedPreferenceChangeListener(this);
        current = build(null, false);
    }

    public void onDestroy() {
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        listeners.clear();
        ime = null;
    }

    public void registerListener(SettingsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(SettingsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reloads for the IME's current editor.
     */
    public void loadSettings(SimejiIME ime) {
        this.ime = ime;
        current = build(ime.getCurrentInputEditorInfo(), ime.isFullscreenMode());
    }

    public EditorState getCurrent() {
        return current;
    }

    /**
     * A piano theme plays a note for every key, so applying it turns key sounds on.
     */
    public void enableKeySoundForPianoTheme() {
        if (prefs != null) {
            prefs.edit().putBoolean(EditorState.PREF_SOUND_ON, true).apply();
        }
    }

    public static boolean readHasHardwareKeyboard(Configuration conf) {
        return conf.keyboard != Configuration.KEYBOARD_NOKEYS
                && conf.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (context == null || !EditorState.PREF_KEYS.contains(key)) {
            return;
        }
        LogUtils.debugTagged(TAG, "preference changed: " + key);
        current = ime != null
                ? build(ime.getCurrentInputEditorInfo(), ime.isFullscreenMode())
                : build(null, false);
        for (SettingsListener listener : new ArrayList<>(listeners)) {
            listener.onSettingsChanged(current);
        }
    }

    private EditorState build(android.view.inputmethod.EditorInfo editorInfo, boolean fullscreen) {
        final boolean multiLanguage = LanguageManager.hasMultipleLanguages();
        final boolean voiceKey = ime != null && VoiceInputHelper.isVoiceInputSupported(ime);
        return new EditorState(prefs, context.getResources(), editorInfo, fullscreen, multiLanguage,
                voiceKey,
                context.getString(R.string.auto_correction_threshold_mode_index_off));
    }

}
