package com.android.inputmethod.latin.editor;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.InputAttributes;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.InputTypeChecks;

/**
 * The settings in force for the current editor: the user's preferences (as the preference screens
 * store them) combined with what the editor allows. Immutable; Settings builds a new one whenever
 * a preference, the editor or the configuration changes.
 */
public class EditorState {
    /** Preference keys, as the input preference screens write them. */
    public static final String PREF_SHOW_SUGGESTIONS = "show_suggestions";
    public static final String PREF_AUTO_CORRECTION = "auto_correction";
    public static final String PREF_AUTO_CORRECTION_THRESHOLD = "auto_correction_threshold";
    public static final String PREF_AUTO_CAP = "auto_cap";
    public static final String PREF_SOUND_ON = "sound_on";
    public static final String PREF_VIBRATE_ON = "vibrate_on";
    public static final String PREF_VIBRATION_DURATION = "pref_vibration_duration_settings";
    public static final String PREF_POPUP_ON = "popup_on";
    public static final String PREF_KEY_PREVIEW_POPUP_DISMISS_DELAY = "pref_key_preview_popup_dismiss_delay";
    public static final String PREF_USE_CONTACTS_DICT = "pref_key_use_contacts_dict";
    public static final String PREF_USE_PERSONALIZED_DICTS = "pref_key_use_personalized_dicts";
    public static final String PREF_USE_DOUBLE_SPACE_PERIOD = "pref_key_use_double_space_period";
    public static final String PREF_GESTURE_INPUT = "gesture_input";
    public static final String PREF_GESTURE_PREVIEW_TRAIL = "pref_gesture_preview_trail";
    public static final String PREF_GESTURE_FLOATING_PREVIEW_TEXT = "pref_gesture_floating_preview_text";
    public static final String PREF_NUMBER_ROW = "number_row";

    /**
     * The preferences read here; the same file holds many other keys, whose changes leave the
     * settings as they are.
     */
    public static final java.util.Set<String> PREF_KEYS = new java.util.HashSet<>(
            java.util.Arrays.asList(PREF_SHOW_SUGGESTIONS, PREF_AUTO_CORRECTION,
                    PREF_AUTO_CORRECTION_THRESHOLD, PREF_AUTO_CAP, PREF_SOUND_ON, PREF_VIBRATE_ON,
                    PREF_VIBRATION_DURATION, PREF_POPUP_ON, PREF_KEY_PREVIEW_POPUP_DISMISS_DELAY,
                    PREF_USE_CONTACTS_DICT, PREF_USE_PERSONALIZED_DICTS,
                    PREF_USE_DOUBLE_SPACE_PERIOD, PREF_GESTURE_INPUT, PREF_GESTURE_PREVIEW_TRAIL,
                    PREF_GESTURE_FLOATING_PREVIEW_TEXT, PREF_NUMBER_ROW));

    public final InputAttributes inputAttributes;
    public final int displayOrientation;
    public final boolean hasHardwareKeyboard;

    public final boolean showSuggestions;
    public final boolean autoCorrectionEnabledPerUserSettings;
    /**
     * Share of the best candidate's score that the typed word's own score must stay under for
     * the candidate to replace it; lower corrects more eagerly.
     */
    public final float autoCorrectionThreshold;
    public final boolean autoCap;
    public final boolean soundOn;
    public final boolean vibrateOn;
    /** -1 uses the system default duration. */
    public final int vibrationDuration;
    public final boolean keyPreviewPopupOn;
    public final int keyPreviewPopupDismissDelay;
    public final boolean slidingKeyInputPreviewEnabled;
    public final boolean useContactsDict;
    public final boolean usePersonalizedDicts;
    public final boolean useDoubleSpacePeriod;
    public final boolean gestureInputEnabled;
    public final boolean gestureTrailEnabled;
    public final boolean gestureFloatingPreviewTextEnabled;
    public final boolean numberRowEnabled;
    public final boolean showsVoiceInputKey;
    /**
     * Nothing typed in this editor may be learned or read back into suggestions: passwords,
     * private input types and editors that ask for no personalized learning.
     */
    public final boolean noLearning;
    public final boolean multiLanguage;
    public final boolean applicationSpecifiedCompletionsOn;
    /**
     * Candidate bar mode for this editor while nothing is suggested: 15 for private input types
     * (numbers, phones, passwords), 0 otherwise.
     */
    public final int candidateMode;

    public EditorState(SharedPreferences prefs, Resources res, EditorInfo editorInfo,
                       boolean isFullscreenMode, boolean multiLanguage,
                       boolean showsVoiceInputKey, String autoCorrectionOffValue) {
        final Configuration configuration = res.getConfiguration();
        inputAttributes = new InputAttributes(editorInfo, isFullscreenMode);
        displayOrientation = configuration.orientation;
        hasHardwareKeyboard = Settings.readHasHardwareKeyboard(configuration);

        showSuggestions = prefs.getBoolean(PREF_SHOW_SUGGESTIONS, true);
        final String thresholdMode = prefs.getString(PREF_AUTO_CORRECTION_THRESHOLD, "1");
        autoCorrectionEnabledPerUserSettings = prefs.getBoolean(PREF_AUTO_CORRECTION, true)
                && !thresholdMode.equals(autoCorrectionOffValue);
        autoCorrectionThreshold = readAutoCorrectionThreshold(thresholdMode);
        autoCap = prefs.getBoolean(PREF_AUTO_CAP, true);
        soundOn = prefs.getBoolean(PREF_SOUND_ON, false);
        vibrateOn = prefs.getBoolean(PREF_VIBRATE_ON, false);
        vibrationDuration = prefs.getInt(PREF_VIBRATION_DURATION, -1);
        keyPreviewPopupOn = prefs.getBoolean(PREF_POPUP_ON, true);
        keyPreviewPopupDismissDelay = readInt(prefs, PREF_KEY_PREVIEW_POPUP_DISMISS_DELAY, 70);
        slidingKeyInputPreviewEnabled = keyPreviewPopupOn;
        useContactsDict = prefs.getBoolean(PREF_USE_CONTACTS_DICT, true);
        usePersonalizedDicts = prefs.getBoolean(PREF_USE_PERSONALIZED_DICTS, true);
        useDoubleSpacePeriod = prefs.getBoolean(PREF_USE_DOUBLE_SPACE_PERIOD, true);
        gestureInputEnabled = prefs.getBoolean(PREF_GESTURE_INPUT, true);
        gestureTrailEnabled = prefs.getBoolean(PREF_GESTURE_PREVIEW_TRAIL, true);
        gestureFloatingPreviewTextEnabled = prefs.getBoolean(PREF_GESTURE_FLOATING_PREVIEW_TEXT, true);
        numberRowEnabled = prefs.getBoolean(PREF_NUMBER_ROW, false);
        this.showsVoiceInputKey = showsVoiceInputKey;
        noLearning = InputTypeChecks.isPrivateInputType(inputAttributes.inputType)
                || (editorInfo != null
                && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) != 0);
        this.multiLanguage = multiLanguage;
        applicationSpecifiedCompletionsOn = false;
        candidateMode = InputTypeChecks.isPrivateInputType(inputAttributes.inputType) ? 15 : 0;
    }

    /**
     * Threshold per list index: 0 off, 1 modest, 2 aggressive, 3 very aggressive.
     */
    private static float readAutoCorrectionThreshold(String mode) {
        switch (mode) {
            case "2":
                return 0.5f;
            case "3":
                return 0.9f;
            default:
                return 0.25f;
        }
    }

    /**
     * Preference screens may store numbers as strings (list preferences) or as ints.
     */
    private static int readInt(SharedPreferences prefs, String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(prefs.getString(key, String.valueOf(defaultValue)));
            } catch (NumberFormatException | ClassCastException e2) {
                return defaultValue;
            }
        }
    }

    /**
     * True when this state was built for an editor of the same input type, so it can be kept.
     */
    public boolean isSameInputType(EditorInfo editorInfo) {
        return inputAttributes.isSameInputType(editorInfo);
    }

    public boolean isSuggestionsEnabledPerUserSettings() {
        return showSuggestions;
    }

    public boolean isApplicationSpecifiedCompletionsOn() {
        return applicationSpecifiedCompletionsOn;
    }

    public boolean isMultiLanguage() {
        return multiLanguage;
    }

    /**
     * Suggestions are looked up only where the editor allows them and the user wants them.
     */
    public boolean needsToLookupSuggestions() {
        return inputAttributes.shouldShowSuggestions && showSuggestions;
    }

    public boolean isWordSeparator(int codePoint) {
        return !Character.isLetterOrDigit(codePoint) && codePoint != '\'' && codePoint != '-';
    }

}
