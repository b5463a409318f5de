package com.baidu.simeji.dictionary.download;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.settings.Settings;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;

import java.util.List;
import java.util.Locale;

/**
 * The keyboard's hold on its dictionaries: it owns the DictionaryFacilitator and the Suggest that
 * turns its candidates into the strip's list, and keeps the facilitator on the preferences the
 * settings screens write. One per InputManager; release() when the IME goes.
 */
public class DictionaryManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SimejiIME ime;
    private final Settings settings;
    private final DictionaryFacilitator facilitator;
    private final SharedPreferences prefs;
    /**
     * Builds the strip's list from the facilitator; its locale is the one the dictionaries are
     * loaded for.
     */
    public final Suggest subtypeLocale;

    public DictionaryManager(SimejiIME ime, Settings settings) {
        this.ime = ime;
        this.settings = settings;
        this.facilitator = new DictionaryFacilitator(ime);
        this.subtypeLocale = new Suggest(facilitator);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(ime);
        facilitator.applySettings(prefs);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public DictionaryFacilitator getFacilitator() {
        return facilitator;
    }

    /**
     * Re-reads the suggestion and correction preferences; the values object is what the IME's
     * Settings built from the same preferences.
     */
    public void applySettings(EditorState values) {
        facilitator.applySettings(prefs);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        facilitator.applySettings(sharedPreferences);
    }

    /**
     * "en_US" gives Locale("en", "US"), "de" gives Locale("de").
     */
    public Locale getLocale(String locale) {
        String[] parts = locale.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * Loads the dictionaries in use again from their files, e.g. after a new file arrived.
     */
    public void reloadDictionaries() {
        EditorState values = settings.getCurrent();
        Locale locale = facilitator.getLocale();
        facilitator.resetDictionaries(ime, locale, values.useContactsDict,
                values.usePersonalizedDicts, true, ime.inputManager, values.noLearning);
    }

    public List<String> getSuggestions(String prefix, int max) {
        return facilitator.getSuggestions(prefix, max);
    }

    public boolean isValidWord(String word) {
        return facilitator.isValidWord(word);
    }

    public void release() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        facilitator.onFinishInput();
    }
}
