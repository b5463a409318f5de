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
import com.android.inputmethod.latin.personalization.DictionaryDecayBroadcastReciever;
import com.android.inputmethod.latin.u;
import com.android.inputmethod.latin.utils.ad;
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
import com.baidu.simeji.input.subtype.DictEntry;
import com.baidu.simeji.input.subtype.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.convenient.aa.AaPage2;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;
import com.baidu.simeji.prediction.KeywordPredictionPopup;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.search.SearchViewManager;
import com.baidu.simeji.theme.ThemeManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.simejikeyboard.ad.AdProxy;

import java.util.Locale;

public class InputManager implements com.android.inputmethod.latin.c.e_2,
        com.android.inputmethod.latin.d.a_2,
        DictionaryChangeListener {

    public static boolean enabled = true;

    /**
     * These receiver instances are created once and must be the same objects passed to
     * unregisterReceivers.
     */
    private final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    private final BroadcastReceiver keyboardReceiver = new DictActions(this);
    private final DictionaryChangeReceiver dictionaryReceiver;

    final SimejiIME ime;
    private com.android.inputmethod.keyboard.d_2 keyListener;

    public final com.android.inputmethod.latin.c.c_2 settingsManager;
    public final InputViewController inputViewManager;
    public final com.android.inputmethod.latin.a.a_2 inputLogic;
    public final DictionaryManager dictionaryManager;

    /**
     * Order matters: dictionaryManager needs settingsManager, and inputLogic and
     * dictionaryReceiver both need dictionaryManager.
     */
    public InputManager(SimejiIME ime) {
        this.ime = ime;
        this.inputViewManager = InputViewController.getInstance();
        this.settingsManager = new com.android.inputmethod.latin.c.c_2();
        this.dictionaryManager = new DictionaryManager(this.ime, this.settingsManager);
        this.inputLogic = new com.android.inputmethod.latin.a.a_2(this.ime, this, dictionaryManager);
        dictionaryReceiver = new DictionaryChangeReceiver(dictionaryManager);
        keyListener = new KeyboardActionListener(ime, inputLogic, settingsManager, inputViewManager);
    }

    public com.android.inputmethod.latin.a.a_2 getInputLogic() {
        return inputLogic != null ? inputLogic : null;
    }

    public void onCreate2() {
        ad.a(ime.getApplicationContext());

        // Settings are loaded before the theme, so the theme check below reads the preferences
        // after this setup.
        settingsManager.a((Context) ime);
        settingsManager.a(this);
        settingsManager.a(ime);

        // The extra step runs only when a theme change is pending and the stored theme id ends
        // with ":piano", e.g. "abc:piano"; a null or empty id skips it.
        boolean isChangeTheme = SimejiMultiProcessPreference.getBooleanPreference(ime, "key_need_change_theme", false);
        if (isChangeTheme) {
            String currentThemeId = SimejiMultiProcessPreference.getStringPreference(ime, "key_current_theme_id", null);
            if (!TextUtils.isEmpty(currentThemeId)) {
                if (currentThemeId.endsWith(":piano")) {
                    settingsManager.c();
                }
            }

        }
        ThemeManager.getInstance().loadTheme(ime);
        inputViewManager.attachIme(ime);
        // Registration runs on the worker pool and shares the InputManager.class lock with
        // unregistration, so the two never overlap.
        WorkerThreadPool.getInstance().execute(new RegisterReceiversTask(this));
        DictionaryDecayBroadcastReciever.a(ime);
        AdProxy.getInstance().onCreate();
    }

    public void onDestroy() {
        // Unregistration is only queued, so receivers can still fire until the worker runs it,
        // possibly after the releases below.
        WorkerThreadPool.getInstance().execute(new UnregisterReceiversTask(this));
        dictionaryManager.release();
        inputViewManager.onDestroy();
        ThemeManager.getInstance().release();
        settingsManager.b(this);
        settingsManager.a();
        DictionaryState.getInstance().release();
    }

    public void onStartInput2(EditorInfo editorInfo, boolean restarting) {
        AdProxy.getInstance().onStartInput(editorInfo, restarting);
    }

    public void onStartInputView2(EditorInfo editorInfo, boolean restarting) {
        boolean needShift = true;
        // Metrics are marked dirty on every start, before any early work, so heights are
        // recomputed for the new editor.
        KeyboardHeightHelper.markMetricsDirty();
        MainKeyboardView mainKeyboardView = inputViewManager.getMainKeyboardView();
        com.android.inputmethod.latin.c.f_2 values = getCurrentSettings();
        // Nothing below runs until the main keyboard view exists.
        if (mainKeyboardView != null) {
            if (editorInfo != null) {
                SimejiIME.inputType = editorInfo.inputType;
            }
            // Settings are reloaded only when the current values do not match this editor; values
            // is then re-read so later steps see the new settings.
            boolean requestSetting = !values.a(editorInfo);

            if (requestSetting) {
                DictionaryState.getInstance().onStartInput(editorInfo);
                settingsManager.a(ime);
                values = getCurrentSettings();
            }

            // The full view update runs on a fresh start or after a settings reload; a restart
            // with unchanged settings only resets keyboard state.
            boolean inputView = (!restarting || requestSetting);
            com.android.inputmethod.latin.s subtypeLocale = dictionaryManager.subtypeLocale;
            // When values.e is set, locale and cache handling are skipped and so is the explicit
            // shift update.
            if (!values.e) {
                inputLogic.a(LanguageManager.getCurrentSubtype().getExtraValue("CombiningRules"), values);
                Locale keyboardLocale = getCurrentLocale();
                // The locale update runs only when the keyboard locale differs from the dictionary
                // subtype locale; a null locale skips it.
                if (keyboardLocale != null && !keyboardLocale.equals(subtypeLocale.a())) {
                    updateLocale();
                }
                if (!inputLogic.f.a(editorInfo.initialSelStart, editorInfo.initialSelEnd, false)) {
                    // Retry resetting the caches up to 5 times.
                    ime.inputViewController.postResetCaches(inputView, 5);
                } else {
                    // On success, suggestions are resumed directly and the explicit shift update
                    // below is skipped.
                    inputLogic.f.m();
                    ime.inputViewController.postResumeSuggestions(true, false);
                    needShift = false;
                }
            } else {
                needShift = false;
            }
            if (inputView) {
                mainKeyboardView.p();
                inputViewManager.updateEditorInfo(editorInfo, values, getSettingsFlags(), getEditorFlags());
                AnalyticsManager.setPackageName(editorInfo.packageName);
                AnalyticsManager.report(IMEManager.app, 3);
                if (SearchViewManager.getInstance(IMEManager.app).isEnabled()) {
                    SearchViewManager.getInstance(IMEManager.app).onPackageChanged(editorInfo.packageName);
                }
                if (needShift) {
                    inputViewManager.updateKeyboardShift();
                }
            } else if (restarting) {
                inputViewManager.resetKeyboardState(getSettingsFlags(), ime.getEditorFlags());
                inputViewManager.onKeyMove(getSettingsFlags(), getEditorFlags());
            }
            // The package name comes from the IME's current editor info, not from the editorInfo
            // argument.
            String packageName = ime.getCurrentInputEditorInfo().packageName;
            EmojiPanelManager.getInstance().setCategory(packageName);
            inputViewManager.clearInputState();
            mainKeyboardView.setMainDictionaryAvailability(dictionaryManager.getDictionaries().hasMainDictionary());
            mainKeyboardView.setKeyPreviewPopupEnabled(values.k, values.G);
            mainKeyboardView.setSlidingKeyInputPreviewEnabled(values.w_2);
            mainKeyboardView.setGestureHandlingEnabledByUser(values.t, values.u, values.v);
            inputViewManager.pauseInputView();
            ResourceUtils.refresh();
            AdProxy.getInstance().onStartInputView(editorInfo, restarting);
        }
    }

    public void onFinishInputView2(boolean finishingInput) {
        // Input mode is reset to u.a before the input state and views are torn down.
        a();
        resetInput();
        MainKeyboardView mainKeyboardView = inputViewManager.getMainKeyboardView();
        SimpleDraweeView imageView = inputViewManager.getImageView();
        // Both flags are cleared on every finish, whatever their previous value.
        SimejiMultiProcessPreference.saveBooleanPreference(ime, "key_hide_keyboard", false);
        SimejiMultiProcessPreference.saveBooleanPreference(ime, "key_skin_apply", false);
        if (imageView != null) {
            // Clearing the controller and removing the pending layoutRunnable keeps neither from
            // acting on the image after input finishes.
            imageView.setController(null);
            imageView.removeCallbacks(inputViewManager.layoutRunnable);
        }
        inputViewManager.showInputView();
        inputViewManager.resumeInputView();
        if (mainKeyboardView != null) {
            mainKeyboardView.p();
        }
        inputViewManager.onWindowShown();
        releaseEmojiViews();
        if (dictionaryManager.getFacilitator() != null) {
            dictionaryManager.getFacilitator().onFinishInput();
        }
        AdProxy.getInstance().onFinishInputView(finishingInput);
    }

    /**
     * Shared by onFinishInputView2 and by a configuration change that makes values.e true.
     */
    private void resetInput() {
        inputViewManager.refreshKeyboardView();
        ime.inputViewController.cancelPendingUpdates();
        inputLogic.b();
    }

    public void onFinishInput2() {
        AdProxy.getInstance().onFinishInput();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        com.android.inputmethod.latin.c.f_2 values = getCurrentSettings();
        // Settings are reloaded once if either the orientation or the value compared against e
        // changed.
        boolean orientationChanged = (values.f != newConfig.orientation);
        boolean keyboardChanged = (values.e != com.android.inputmethod.latin.c.c_2.a(newConfig));
        if (orientationChanged || keyboardChanged) {
            settingsManager.a(ime);
            values = getCurrentSettings();
        }
        // Only an orientation change restarts orientation handling, marks metrics dirty and
        // reloads the theme.
        if (orientationChanged) {
            ime.inputViewController.startOrientationChanging();
            inputLogic.a(values);
            KeyboardHeightHelper.markMetricsDirty();
            ThemeManager.getInstance().loadTheme(ime);
        }
        if (keyboardChanged && values.e) {
            resetInput();
        }
        // Runs on every configuration change, even when nothing above changed.
        updatePersonalization(values);
    }

    private DictionaryFacilitator getDictionaryHelper() {
        return dictionaryManager.getFacilitator();
    }

    private void updatePersonalization(com.android.inputmethod.latin.c.f_2 settingsValues) {
        // When values.p is false, personalization data and personalized dictionaries are cleared;
        // a null dictionary set is skipped.
        if (!settingsValues.p) {
            com.android.inputmethod.latin.personalization.c_2.a(ime);
            if (dictionaryManager.getDictionaries() != null) {
                dictionaryManager.getDictionaries().clearPersonalizedDictionaries();
            }
        }
    }

    /**
     * Called only from RegisterReceiversTask under the InputManager.class lock; the two system
     * receivers use the IME context, the dictionary receiver the in-process LocalBroadcastManager.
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
     * Each receiver must be unregistered through the same manager it was registered with; an
     * unregistered receiver throws, which the task reports.
     */
    final void unregisterReceivers() {
        LocalBroadcastManager.getInstance(ime).unregisterReceiver(dictionaryReceiver);
        ime.unregisterReceiver(keyboardReceiver);
        ime.unregisterReceiver(connectivityReceiver);
    }

    public com.android.inputmethod.keyboard.d_2 getKeyListener() {
        return this.keyListener;
    }

    public com.android.inputmethod.latin.c.f_2 getCurrentSettings() {
        return settingsManager.b();
    }

    /**
     * Returns the current language subtype from LanguageManager.
     */
    public DictEntry getCurrentTheme() {
        return LanguageManager.getCurrentSubtype();
    }

    public Locale getCurrentLocale() {
        return LanguageManager.getCurrentSubtype().getLocale();
    }

    /**
     * Sets the current language subtype in LanguageManager.
     */
    public void setCurrentTheme(final DictEntry theme) {
        LanguageManager.setCurrentSubtype(theme);
    }


    private void reloadDictionaries() {
        final com.android.inputmethod.latin.c.f_2 settingsValues = getCurrentSettings();
        // Uses the facilitator's current locale; LocaleUpdateTask instead passes an explicit
        // locale and false for the fifth argument.
        getDictionaryHelper().resetDictionaries(ime, getDictionaryHelper().getLocale(),
                settingsValues.o, settingsValues.p,
                true, this, settingsValues.a.c);
    }

    @Override
    public void onDictionaryChanged(boolean shouldCleanCache) {
        MainKeyboardView mainKeyboardView = inputViewManager.getMainKeyboardView();
        if (mainKeyboardView != null) {
            mainKeyboardView.setMainDictionaryAvailability(dictionaryManager.getDictionaries().hasMainDictionary());
        }
        dictionaryManager.applySettings(getCurrentSettings());
        // A resume is re-posted only if one was already pending; none is started otherwise.
        if (ime.inputViewController.hasPendingResumeSuggestions()) {
            ime.inputViewController.cancelResumeSuggestions();
            ime.inputViewController.postResumeSuggestions(true, false);
        }
    }

    @Override
    public void a() {
        applyInputMode(u.a, true);
    }

    public void setInputMode(u mode) {
        // Modes for which mode.a() holds collapse to u.a, which goes through a().
        if (mode.a()) {
            mode = u.a;
        }
        if (u.a == mode) {
            a();
        } else {
            applyInputMode(mode, true);
        }
    }

    /**
     * Input logic is always updated; the suggestion view changes only when the input view is shown
     * and the conditions below hold.
     */
    public void applyInputMode(u newInputMode, boolean show) {
        com.android.inputmethod.latin.c.f_2 settingsValues = getCurrentSettings();
        inputLogic.a(newInputMode, settingsValues, ime.inputViewController);
        if (ime.onEvaluateInputViewShown()) {
            final boolean showsNotice = com.android.inputmethod.latin.utils.r.e(ime);
            final boolean showsCandidates = settingsValues.D.d && settingsValues.c();
            // Needs at least one reason to show and neither D.c nor D.i set; otherwise the view is
            // left as is.
            final boolean resulted = (showsNotice || settingsValues.l || showsCandidates || settingsValues.a())
                    && !settingsValues.D.c && !settingsValues.D.i;
            if (!resulted) {
                return;
            }
            final boolean isSearchMode = settingsValues.a()
                    && newInputMode.a();
            // u.a, modes with c() and the search case are always shown, even without the settings
            // checks.
            final boolean forceShowing = u.a == newInputMode
                    || newInputMode.c() || isSearchMode;
            if (settingsValues.c() || settingsValues.a() || forceShowing) {
                inputViewManager.onSuggestionsUpdated(newInputMode, ad.a(getCurrentTheme()), show);
            }
        }
    }

    public void showInputMode(final u newInputMode) {
        inputViewManager.onSuggestionsUpdated(newInputMode, ad.a(getCurrentTheme()), true);
    }

    public void updateLocale() {
        final Locale keyboardLocale = getCurrentLocale();
        // An empty keyboard locale (toString() == "") falls back to the system configuration
        // locale.
        final Locale currentLocale = TextUtils.isEmpty(keyboardLocale.toString())
                ? ime.getResources().getConfiguration().locale
                : keyboardLocale;
        changeLocale(currentLocale);
    }

    public void changeLocale(Locale locale) {
        // The dictionary reset is posted, not run here, so it happens later on the view
        // controller's handler.
        final Runnable postInitTask = new LocaleUpdateTask(this, locale);
        ime.inputViewController.post(postInitTask);
    }

    public View createInputView(boolean motion) {
        return inputViewManager.createInputView(motion);
    }

    public void refreshInputView() {
        if (inputViewManager.getMainKeyboardView() != null) {
            inputViewManager.updateEditorInfo(ime.getCurrentInputEditorInfo(), getCurrentSettings(), getSettingsFlags(), getEditorFlags());
        }
    }

    /**
     * Flags are recomputed from the current settings on each call, never cached.
     */
    public int getSettingsFlags() {
        return inputLogic.b(getCurrentSettings());
    }

    public int getEditorFlags() {
        return inputLogic.d();
    }

    public void onWindowHidden2() {
        inputViewManager.releaseKeyboard();
        SearchViewManager.getInstance(IMEManager.app).release();
        AdProxy.getInstance().onWindowHidden();
    }

    @Override
    public void a(final com.android.inputmethod.latin.c.f_2 settingsValues) {
        // Settings callback: a missing candidate view or dictionary set is skipped, and
        // personalization is re-applied every time.
        if (InputViewController.getInstance().getCandidateView() != null) {
            InputViewController.getInstance().getCandidateView().setMode(settingsValues.B);
        }
        if (dictionaryManager.getDictionaries() != null) {
            dictionaryManager.getDictionaries().updateSubtypes(LanguageManager.getEnabledSubtypes());
        }

        updatePersonalization(settingsValues);
        com.android.inputmethod.latin.b_2.a().a(settingsManager.b());
    }

    @Override
    public void onSubtypeChanged(DictEntry newSubtype) {
        String newCombiningRules = newSubtype.getExtraValue("CombiningRules");
        // Combining rules come from the new subtype's "CombiningRules" extra and reach input logic
        // before the view is refreshed.
        inputLogic.b(newCombiningRules, getCurrentSettings());
        refreshInputView();
        ime.inputViewController.onSubtypeChanged();
        AdProxy.getInstance().onSubtypeChanged();
        KeywordPredictionPopup.reset();
    }

    public void requestDictionaryReload() {
        reloadDictionaries();
    }

    public void onEmptyEvent() {

    }

    public void onDictionaryTypeChanged(final String type) {
        // Only type "2" resets dictionaries; null, empty and other values are ignored.
        if (!TextUtils.isEmpty(type)) {
            final com.android.inputmethod.latin.c.f_2 settingsValues = getCurrentSettings();
            if (type.equals("2")) {
                dictionaryManager.getDictionaries().resetDictionaries(ime, getDictionaryHelper().getLocale(), settingsValues.o, settingsValues.p,
                        true, this, settingsValues.a.c);
            }
        }
    }

    public void releaseEmojiViews() {
        EmojiPanelManager.getInstance().release();
        AaPage2.getInstance().release();
    }

    public void changeLocaleFromString(final String locale) {
        // Null or empty strings leave the locale unchanged.
        if (!TextUtils.isEmpty(locale)) {
            changeLocale(dictionaryManager.getLocale(locale));
        }
    }

}
