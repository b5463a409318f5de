/*
 * Connects the input method's lifecycle to settings, dictionaries, input logic and the keyboard
 * views. The constructor builds settings first, then the dictionary manager on them, then input
 * logic on that, and finally the key listener on all three. onCreate loads settings and the theme
 * and queues receiver registration on a worker thread; onDestroy queues the unregistration and
 * releases the same parts. For each editor, onStartInputView reloads settings when the input type
 * differs, resets the cursor caches and pushes the editor state to the views; onFinishInputView
 * clears the strip and tears that state down. Suggestion lists enter through setInputMode or clear
 * and pass through applyInputMode, which decides whether the strip is updated.
 */
package com.baidu.simeji.input;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.FeedbackManager;
import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.personalization.DictionaryDecayBroadcastReciever;
import com.android.inputmethod.latin.personalization.PersonalizationHelper;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsListener;
import com.android.inputmethod.latin.suggest.InputLogic;
import com.android.inputmethod.latin.suggestions.SuggestionStripController;
import com.android.inputmethod.latin.utils.ImportantNoticeUtils;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.analytics.AnalyticsManager;
import com.baidu.simeji.common.util.ResourceUtils;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.dictionary.download.DictionaryChangeReceiver;
import com.baidu.simeji.dictionary.download.DictionaryManager;
import com.baidu.simeji.dictionary.engine.state.DictionaryState;
import com.baidu.simeji.dictionary.facilitator.DictionaryChangeListener;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;
import com.baidu.simeji.input.receiver.DictActions;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.convenient.aa.AaPanel;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.prediction.KeywordPredictionPopup;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.search.SearchViewManager;
import com.baidu.simeji.theme.ThemeManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.simejikeyboard.ad.AdProxy;

import java.util.Locale;

/**
 * Registered with the settings manager in onCreate and passed as the change listener to every
 * dictionary reset, so settings, subtype and dictionary events come back here.
 */
public class InputManager implements SettingsListener,
        SuggestionStripController,
        DictionaryChangeListener {

    public static boolean enabled = true;

    /**
     * The first two receivers are registered on the context and the third on
     * LocalBroadcastManager. All three are built with the manager and registered and unregistered
     * only by the worker tasks.
     */
    private final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    private final BroadcastReceiver keyboardReceiver = new DictActions(this);
    private final DictionaryChangeReceiver dictionaryReceiver;

    final SimejiIME ime;
    private com.android.inputmethod.keyboard.KeyboardActionListener keyListener;

    public final Settings settingsManager;
    public final InputViewController inputViewManager;
    public final InputLogic inputLogic;
    public final DictionaryManager dictionaryManager;

    /**
     * Each object takes one built before it: the dictionary manager needs the settings, input
     * logic needs the dictionary manager, and the receiver and key listener need those in turn.
     * Reordering these lines would hand a null to a constructor.
     */
    public InputManager(SimejiIME ime) {
        this.ime = ime;
        this.inputViewManager = InputViewController.getInstance();
        this.settingsManager = new Settings();
        this.dictionaryManager = new DictionaryManager(this.ime, this.settingsManager);
        this.inputLogic = new InputLogic(this.ime, this, dictionaryManager);
        dictionaryReceiver = new DictionaryChangeReceiver(dictionaryManager);
        keyListener = new KeyboardActionListener(ime, inputLogic, settingsManager, inputViewManager);
    }

    public InputLogic getInputLogic() {
        return inputLogic;
    }

    public void onCreate() {
        SubtypeLocaleUtils.init(ime.getApplicationContext());

        // The listener is registered before the first loadSettings call, so this manager is
        // already listening when that load runs.
        settingsManager.onCreate((Context) ime);
        settingsManager.registerListener(this);
        settingsManager.loadSettings(ime);

        boolean isChangeTheme = SimejiMultiProcessPreference.getBooleanPreference(ime, "key_need_change_theme", false);
        // When a theme change is pending and the stored theme id ends with ":piano", key sound is
        // switched on before the theme loads. A missing or empty id skips this step.
        if (isChangeTheme) {
            String currentThemeId = SimejiMultiProcessPreference.getStringPreference(ime, "key_current_theme_id", null);
            if (!TextUtils.isEmpty(currentThemeId)) {
                if (currentThemeId.endsWith(":piano")) {
                    settingsManager.enableKeySoundForPianoTheme();
                }
            }

        }
        ThemeManager.getInstance().loadTheme(ime);
        inputViewManager.attachIme(ime);
        // Registration runs off the calling thread, so the receivers may not be active yet when
        // onCreate returns.
        WorkerThreadPool.getInstance().execute(new RegisterReceiversTask(this));
        DictionaryDecayBroadcastReciever.setUpIntervalAlarmForDictionaryDecaying(ime);
        AdProxy.getInstance().onCreate();
    }

    /**
     * Unregistration is only queued, so it can finish after the releases below. It shares the
     * InputManager class lock with registration, so the two bodies never overlap.
     */
    public void onDestroy() {
        WorkerThreadPool.getInstance().execute(new UnregisterReceiversTask(this));
        dictionaryManager.release();
        inputViewManager.onDestroy();
        ThemeManager.getInstance().release();
        settingsManager.unregisterListener(this);
        settingsManager.onDestroy();
        DictionaryState.getInstance().release();
    }

    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        AdProxy.getInstance().onStartInput(editorInfo, restarting);
    }

    /**
     * Does nothing until the main keyboard view exists. For example, restarting in a field of the
     * same input type leaves requestSetting and inputView false, so only the key-state refresh in
     * the restarting branch runs. The view settings at the end still run in both cases.
     */
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        boolean needShift = true;
        KeyboardHeightHelper.markMetricsDirty();
        MainKeyboardView mainKeyboardView = inputViewManager.getMainKeyboardView();
        EditorState values = getCurrentSettings();
        if (mainKeyboardView != null) {
            if (editorInfo != null) {
                SimejiIME.inputType = editorInfo.inputType;
            }
            // Settings and dictionary state are reloaded only when the editor's input type differs
            // from the one the current settings were built for. The values are read again
            // afterwards because the earlier reference predates the reload.
            boolean requestSetting = !values.isSameInputType(editorInfo);

            if (requestSetting) {
                DictionaryState.getInstance().onStartInput(editorInfo);
                settingsManager.loadSettings(ime);
                values = getCurrentSettings();
            }

            // A fresh start, or a restart into a different input type, gets a full view update; a
            // restart into the same type does not.
            boolean inputView = (!restarting || requestSetting);
            Suggest subtypeLocale = dictionaryManager.subtypeLocale;
            // With a hardware keyboard, locale and cache handling are skipped and so is the explicit
            // shift update.
            if (!values.hasHardwareKeyboard) {
                inputLogic.startInput(LanguageManager.getCurrentSubtype().getExtraValue("CombiningRules"), values);
                Locale keyboardLocale = getCurrentLocale();
                // A keyboard locale that differs from the suggest locale triggers updateLocale,
                // which only posts the dictionary reset for later.
                if (keyboardLocale != null && !keyboardLocale.equals(subtypeLocale.getLocale())) {
                    updateLocale();
                }
                // If the reset succeeds, the cursor position is corrected and suggestions are
                // requested at once, and no explicit shift update follows.
                if (!inputLogic.connection.resetCachesUponCursorMoveAndReturnSuccess(editorInfo.initialSelStart, editorInfo.initialSelEnd, false)) {
                    // The caches are read again from the editor shortly, by a suggestion restart.
                    ime.inputViewController.scheduleRefresh();
                } else {
                    inputLogic.connection.tryFixLyingCursorPosition();
                    ime.inputViewController.requestUpdateSuggestions(true, false);
                    needShift = false;
                }
            } else {
                needShift = false;
            }
            if (inputView) {
                mainKeyboardView.releaseResources();
                inputViewManager.updateEditorInfo(editorInfo, values, getSettingsFlags(), getEditorFlags());
                AnalyticsManager.setPackageName(editorInfo.packageName);
                AnalyticsManager.reportGuideState(IMEManager.app, 3);
                if (SearchViewManager.getInstance(IMEManager.app).isEnabled()) {
                    SearchViewManager.getInstance(IMEManager.app).onPackageChanged(editorInfo.packageName);
                }
                // Reached as true only on a software keyboard whose cache reset failed.
                if (needShift) {
                    inputViewManager.updateKeyboardShift();
                }
            } else if (restarting) {
                inputViewManager.onKeyClick(getSettingsFlags(), getEditorFlags());
                inputViewManager.onKeyMove(getSettingsFlags(), getEditorFlags());
            }
            // Reads the package from the IME's current editor info rather than the editorInfo
            // argument.
            String packageName = ime.getCurrentInputEditorInfo().packageName;
            EmojiPanelManager.getInstance().setCategory(packageName);
            inputViewManager.clearInputState();
            // The remaining view settings come from the values, which are reloaded when the input
            // type changed. They are applied on every start, restart or not.
            mainKeyboardView.setMainDictionaryAvailability(dictionaryManager.getFacilitator().hasMainDictionary());
            mainKeyboardView.setKeyPreviewPopupEnabled(values.keyPreviewPopupOn, values.keyPreviewPopupDismissDelay);
            mainKeyboardView.setSlidingKeyInputPreviewEnabled(values.slidingKeyInputPreviewEnabled);
            mainKeyboardView.setGestureHandlingEnabledByUser(values.gestureInputEnabled, values.gestureTrailEnabled, values.gestureFloatingPreviewTextEnabled);
            inputViewManager.pauseInputView();
            ResourceUtils.refresh();
            AdProxy.getInstance().onStartInputView(editorInfo, restarting);
        }
    }

    public void onFinishInputView(boolean finishingInput) {
        // The strip is cleared before the input state and views are torn down.
        clear();
        resetInput();
        MainKeyboardView mainKeyboardView = inputViewManager.getMainKeyboardView();
        SimpleDraweeView imageView = inputViewManager.getImageView();
        // Both stored flags are reset to false each time the input view closes.
        SimejiMultiProcessPreference.saveBooleanPreference(ime, "key_hide_keyboard", false);
        SimejiMultiProcessPreference.saveBooleanPreference(ime, "key_skin_apply", false);
        // Drops the image controller and any pending layout callback, so neither outlives the
        // closed view.
        if (imageView != null) {
            imageView.setController(null);
            imageView.removeCallbacks(inputViewManager.layoutRunnable);
        }
        inputViewManager.showInputView();
        inputViewManager.resumeInputView();
        if (mainKeyboardView != null) {
            mainKeyboardView.releaseResources();
        }
        inputViewManager.onWindowShown();
        releaseEmojiViews();
        // The facilitator may be absent here and is checked before use.
        if (dictionaryManager.getFacilitator() != null) {
            dictionaryManager.getFacilitator().onFinishInput();
        }
        AdProxy.getInstance().onFinishInputView(finishingInput);
    }

    /**
     * Shared by onFinishInputView, a configuration change that attaches a hardware keyboard and
     * a dictionary reload.
     */
    public void resetInput() {
        // Order: refresh the keyboard view, cancel any pending suggestion work, then let input
        // logic finish the composition.
        inputViewManager.refreshKeyboardView();
        ime.inputViewController.cancelSuggestions();
        inputLogic.finishInput();
    }

    public void onFinishInput() {
        AdProxy.getInstance().onFinishInput();
    }

    /**
     * Rotating with no keyboard change reloads settings once, ends input in the controller, passes
     * the new values to input logic, marks keyboard metrics dirty and reloads the theme. Attaching
     * a hardware keyboard also resets input; detaching one only reloads settings. Personalization
     * is rechecked on every call.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        EditorState values = getCurrentSettings();
        // Settings are reloaded once if either the orientation or the hardware keyboard changed.
        boolean orientationChanged = (values.displayOrientation != newConfig.orientation);
        boolean keyboardChanged = (values.hasHardwareKeyboard != Settings.readHasHardwareKeyboard(newConfig));
        if (orientationChanged || keyboardChanged) {
            settingsManager.loadSettings(ime);
            values = getCurrentSettings();
        }
        if (orientationChanged) {
            ime.inputViewController.onFinishInput();
            inputLogic.onOrientationChange(values);
            KeyboardHeightHelper.markMetricsDirty();
            ThemeManager.getInstance().loadTheme(ime);
        }
        if (keyboardChanged && values.hasHardwareKeyboard) {
            resetInput();
        }
        updatePersonalization(values);
    }

    private DictionaryFacilitator getDictionaryHelper() {
        return dictionaryManager.getFacilitator();
    }

    private void updatePersonalization(EditorState settingsValues) {
        // Without personalized dictionaries, personalization data and personalized dictionaries
        // are cleared; a null dictionary set is skipped.
        if (!settingsValues.usePersonalizedDicts) {
            PersonalizationHelper.removeAllPersonalization(ime);
            if (dictionaryManager.getFacilitator() != null) {
                dictionaryManager.getFacilitator().clearPersonalizedDictionaries();
            }
        }
    }

    /**
     * Called only from RegisterReceiversTask on a worker thread. The connectivity receiver also
     * hears ringer-mode changes. The dictionary receiver, being local, hears only broadcasts sent
     * through LocalBroadcastManager in this process.
     */
    final void registerReceivers() {
        // Register for connectivity changes.
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);

        IntentFilter keyboardFilter = new IntentFilter();
        keyboardFilter.addAction(DictActions.action);

        ime.registerReceiver(connectivityReceiver, networkFilter);
        ime.registerReceiver(keyboardReceiver, keyboardFilter);

        IntentFilter dictionaryFilter = new IntentFilter();
        dictionaryFilter.addAction(DictionaryChangeReceiver.action);

        LocalBroadcastManager.getInstance(ime).registerReceiver(dictionaryReceiver, dictionaryFilter);
    }

    /**
     * Context.unregisterReceiver throws if a receiver is not registered. UnregisterReceiversTask
     * catches and reports that, which also stops any receivers after the failing one from being
     * unregistered.
     */
    final void unregisterReceivers() {
        LocalBroadcastManager.getInstance(ime).unregisterReceiver(dictionaryReceiver);
        ime.unregisterReceiver(keyboardReceiver);
        ime.unregisterReceiver(connectivityReceiver);
    }

    public com.android.inputmethod.keyboard.KeyboardActionListener getKeyListener() {
        return this.keyListener;
    }

    /**
     * Returns the object the settings manager holds now. Code that calls loadSettings reads it
     * again afterwards instead of keeping an earlier reference.
     */
    public EditorState getCurrentSettings() {
        return settingsManager.getCurrent();
    }

    /**
     * Returns the current language subtype from LanguageManager. applyInputMode and showInputMode
     * use it for the right-to-left check.
     */
    public DictEntry getCurrentTheme() {
        return LanguageManager.getCurrentSubtype();
    }

    public Locale getCurrentLocale() {
        return LanguageManager.getInstance().getLocale();
    }

    /**
     * Stores the given entry as LanguageManager's current subtype.
     */
    public void setCurrentTheme(final DictEntry theme) {
        LanguageManager.setCurrentSubtype(theme);
    }


    /**
     * Resets the dictionaries for the facilitator's own current locale, using the contacts,
     * personalization and no-learning values from the current settings. This manager is the
     * listener. It passes true where LocaleUpdateTask passes false.
     */
    private void reloadDictionaries() {
        final EditorState settingsValues = getCurrentSettings();
        getDictionaryHelper().resetDictionaries(ime, getDictionaryHelper().getLocale(),
                settingsValues.useContactsDict, settingsValues.usePersonalizedDicts,
                true, this, settingsValues.noLearning);
    }

    /**
     * Updates the main-dictionary flag on the view and reapplies the current settings to the
     * dictionary manager. Only a suggestion request that is still pending is restarted, by
     * cancelling it and requesting it again.
     */
    @Override
    public void onDictionaryChanged(boolean shouldCleanCache) {
        MainKeyboardView mainKeyboardView = inputViewManager.getMainKeyboardView();
        if (mainKeyboardView != null) {
            mainKeyboardView.setMainDictionaryAvailability(dictionaryManager.getFacilitator().hasMainDictionary());
        }
        dictionaryManager.applySettings(getCurrentSettings());
        if (ime.inputViewController.hasSuggestionRequest()) {
            ime.inputViewController.cancelSuggestions();
            ime.inputViewController.requestUpdateSuggestions(true, false);
        }
    }

    @Override
    public void clear() {
        // The empty list still goes through all of applyInputMode's checks.
        applyInputMode(SuggestedWords.EMPTY, true);
    }

    public void setInputMode(SuggestedWords mode) {
        // Empty lists collapse to SuggestedWords.EMPTY, which goes through clear().
        if (mode.isEmpty()) {
            mode = SuggestedWords.EMPTY;
        }
        // Reference comparison, which works because an empty list was replaced by the shared EMPTY
        // instance just above.
        if (SuggestedWords.EMPTY == mode) {
            clear();
        } else {
            applyInputMode(mode, true);
        }
    }

    /**
     * The words always reach input logic first, even when the strip is left unchanged below; the
     * view is touched only while the input view is shown. For example, in a password field with
     * suggestions on, input logic gets the list but the method returns before any view update.
     */
    public void applyInputMode(SuggestedWords newInputMode, boolean show) {
        EditorState settingsValues = getCurrentSettings();
        inputLogic.setSuggestedWords(newInputMode, settingsValues, ime.inputViewController);
        if (ime.onEvaluateInputViewShown()) {
            final boolean showsNotice = ImportantNoticeUtils.shouldShowImportantNotice(ime);
            final boolean showsCandidates = settingsValues.inputAttributes.shouldShowSuggestions && settingsValues.isSuggestionsEnabledPerUserSettings();
            // Needs at least one reason to show, and neither a password nor a non-text field;
            // otherwise the view is left as is.
            final boolean resulted = (showsNotice || settingsValues.showsVoiceInputKey || showsCandidates || settingsValues.isApplicationSpecifiedCompletionsOn())
                    && !settingsValues.inputAttributes.isPasswordField && !settingsValues.inputAttributes.isNonTextInput;
            if (!resulted) {
                return;
            }
            final boolean isSearchMode = settingsValues.isApplicationSpecifiedCompletionsOn()
                    && newInputMode.isEmpty();
            // EMPTY, punctuation lists and the search case are always shown, even without the
            // settings checks.
            final boolean forceShowing = SuggestedWords.EMPTY == newInputMode
                    || newInputMode.isPunctuationSuggestions || isSearchMode;
            // For example, with user suggestions off and no application completions, an ordinary
            // non-empty list is not shown, while EMPTY or a punctuation list still is.
            if (settingsValues.isSuggestionsEnabledPerUserSettings() || settingsValues.isApplicationSpecifiedCompletionsOn() || forceShowing) {
                inputViewManager.onSuggestionsUpdated(newInputMode, SubtypeLocaleUtils.isRtlLanguage(getCurrentTheme()), show);
            }
        }
    }

    /**
     * Sends the list straight to the view, skipping input logic and every visibility check in
     * applyInputMode.
     */
    public void showInputMode(final SuggestedWords newInputMode) {
        inputViewManager.onSuggestionsUpdated(newInputMode, SubtypeLocaleUtils.isRtlLanguage(getCurrentTheme()), true);
    }

    public void updateLocale() {
        final Locale keyboardLocale = getCurrentLocale();
        // An empty locale string falls back to the system configuration locale.
        final Locale currentLocale = TextUtils.isEmpty(keyboardLocale.toString())
                ? ime.getResources().getConfiguration().locale
                : keyboardLocale;
        changeLocale(currentLocale);
    }

    /**
     * The reset runs later on the input view controller's queue, not inside this call, and reads
     * the settings current at that time.
     */
    public void changeLocale(Locale locale) {
        final Runnable postInitTask = new LocaleUpdateTask(this, locale);
        ime.inputViewController.post(postInitTask);
    }

    public View createInputView(boolean motion) {
        return inputViewManager.createInputView(motion);
    }

    public void refreshInputView() {
        // Does nothing until the main keyboard view exists.
        if (inputViewManager.getMainKeyboardView() != null) {
            inputViewManager.updateEditorInfo(ime.getCurrentInputEditorInfo(), getCurrentSettings(), getSettingsFlags(), getEditorFlags());
        }
    }

    /**
     * Auto-caps state computed from the current settings. It is always passed to the view as the
     * first of the two flags, before the recapitalize state from getEditorFlags.
     */
    public int getSettingsFlags() {
        return inputLogic.getCurrentAutoCapsState(getCurrentSettings());
    }

    public int getEditorFlags() {
        return inputLogic.getCurrentRecapitalizeState();
    }

    public void onWindowHidden() {
        inputViewManager.releaseKeyboard();
        SearchViewManager.getInstance(IMEManager.app).release();
        AdProxy.getInstance().onWindowHidden();
    }

    /**
     * The candidate view and facilitator may be absent and are each checked before use.
     * FeedbackManager gets settingsManager.getCurrent() rather than the argument.
     */
    @Override
    public void onSettingsChanged(final EditorState settingsValues) {
        if (InputViewController.getInstance().getCandidateView() != null) {
            InputViewController.getInstance().getCandidateView().setMode(settingsValues.candidateMode);
        }
        if (dictionaryManager.getFacilitator() != null) {
            dictionaryManager.getFacilitator().updateSubtypes(LanguageManager.getEnabledSubtypes());
        }

        updatePersonalization(settingsValues);
        FeedbackManager.getInstance().onSettingsChanged(settingsManager.getCurrent());
    }

    /**
     * Hands the new subtype's combining rules to input logic, refreshes the editor state on the
     * view, then asks the controller to reload and refreshes the ad and keyword-prediction state.
     */
    @Override
    public void onSubtypeChanged(DictEntry newSubtype) {
        String newCombiningRules = newSubtype.getExtraValue("CombiningRules");
        inputLogic.onSubtypeChanged(newCombiningRules, getCurrentSettings());
        refreshInputView();
        ime.inputViewController.requestReload();
        AdProxy.getInstance().onSubtypeChanged();
        KeywordPredictionPopup.prefetchConfig();
    }

    /**
     * Runs the reset on the caller's thread, unlike changeLocale, which posts it.
     */
    public void requestDictionaryReload() {
        reloadDictionaries();
    }

    /**
     * Before an orientation change rebuilds the views: an open emoji, art or symbol panel is
     * reopened once the main keyboard is shown again.
     */
    public void saveState() {
        // Panels are checked in this order and the assignment is not stopped at the first match.
        // If views 3 and 6 both matched, pendingViewType would end as 6; if none matches, it keeps
        // its old value.
        for (int viewType : new int[]{1, 3, 6}) {
            if (inputViewManager.isViewType(viewType)) {
                inputViewManager.pendingViewType = viewType;
            }
        }
    }

    /**
     * A dictionary answer that came for this text: it is shown when the same word is still
     * being composed.
     */
    public void applyPendingSuggestion(CharSequence text) {
        // TextUtils.equals also counts two nulls as equal. On a match, suggestions are requested
        // again with typing style.
        if (TextUtils.equals(text, inputLogic.wordComposer.getTypedWord())) {
            ime.inputViewController.requestSuggestions(0, InputLogic.INPUT_STYLE_TYPING, false);
        }
    }

    public void onEmptyEvent() {

    }

    /**
     * Null, empty and any value other than "2" are ignored. "2" resets the dictionaries just as
     * reloadDictionaries does.
     */
    public void onDictionaryTypeChanged(final String type) {
        if (!TextUtils.isEmpty(type)) {
            final EditorState settingsValues = getCurrentSettings();
            if (type.equals("2")) {
                dictionaryManager.getFacilitator().resetDictionaries(ime, getDictionaryHelper().getLocale(), settingsValues.useContactsDict, settingsValues.usePersonalizedDicts,
                        true, this, settingsValues.noLearning);
            }
        }
    }

    /**
     * Called at the end of onFinishInputView to free the emoji and art panels.
     */
    public void releaseEmojiViews() {
        EmojiPanelManager.getInstance().release();
        AaPanel.getInstance().release();
    }

    /**
     * Null or empty strings are ignored; otherwise the dictionary manager turns the string into
     * the Locale to post.
     */
    public void changeLocaleFromString(final String locale) {
        if (!TextUtils.isEmpty(locale)) {
            changeLocale(dictionaryManager.getLocale(locale));
        }
    }

}
