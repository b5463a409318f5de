package com.baidu.simeji;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.suggest.InputLogic;
import com.android.inputmethod.latin.suggestions.SuggestionStripController;
import com.baidu.simeji.input.InputManager;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The input method service. It creates and joins the three parts: InputManager (settings,
 * dictionaries, input logic, receivers), InputViewController (the views, through InputManager)
 * and InputEventHandler (the handler that orders the editor callbacks and the suggestion and
 * shift updates). The editor callbacks go through the handler, which may defer them for a short
 * while after an orientation change, and come back as the on*Internal methods.
 */
public class SimejiIME extends InputMethodService implements ThemeListener {
    public static final String TAG = "SimejiIME";

    /**
     * Input type of the editor the keyboard was last started for.
     */
    public static int inputType;
    /**
     * Set while the space bar shows the language name at full strength.
     */
    public static boolean spaceLanguageShown;

    public InputManager inputManager;
    /**
     * The handler for editor callbacks and deferred updates (suggestions, shift state).
     */
    public InputEventHandler inputViewController;
    public InputLogic inputLogic;
    public View inputView;
    public final StateUpdater stateUpdater = new StateUpdater(this);

    private final List<BoundsListener> boundsListeners = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler must exist before InputManager: its parts post to it from the start.
        inputViewController = new InputEventHandler(this);
        inputManager = new InputManager(this);
        inputLogic = inputManager.inputLogic;
        inputManager.onCreate();
        inputViewController.loadDelays();
        ThemeManager.getInstance().registerListener(this, false);
    }

    @Override
    public void onDestroy() {
        ThemeManager.getInstance().unregisterListener(this);
        inputViewController.removeCallbacksAndMessages(null);
        inputManager.onDestroy();
        boundsListeners.clear();
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        // Hardware drawing is asked for on the IME window; the keyboard view follows it.
        final Window window = getWindow() != null ? getWindow().getWindow() : null;
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        inputView = inputManager.createInputView(window != null);
        return inputView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        inputManager.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        inputViewController.onStartInput(attribute, restarting);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // An editor that asks for the emoji panel gets it once the main keyboard is shown.
        InputViewController.getInstance().applyEmojiPreference(attribute);
        inputViewController.onStartInputView(attribute, restarting);
        // A phrase VoiceInputActivity recognised while the keyboard was away is committed now.
        inputViewController.scheduleVoiceReplace();
        // Dynamic themes animate while the keyboard is shown.
        ListenerRegistry.getInstance().notifyListeners(DynamicEvent.KEY_START);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        inputViewController.onFinishInputView(finishingInput);
        ListenerRegistry.getInstance().notifyListeners(DynamicEvent.KEY_FINISH);
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        inputManager.onFinishInput();
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        inputViewController.onCloseInputView();
    }

    public void onStartInputInternal(EditorInfo editorInfo, boolean restarting) {
        inputManager.onStartInput(editorInfo, restarting);
    }

    public void onStartInputViewInternal(EditorInfo editorInfo, boolean restarting) {
        inputManager.onStartInputView(editorInfo, restarting);
    }

    public void onFinishInputViewInternal(boolean finishingInput) {
        inputManager.onFinishInputView(finishingInput);
    }

    public void onCloseInputViewInternal() {
        inputManager.onWindowHidden();
    }

    /**
     * A cursor move by the user ends the word being composed and restarts suggestions on the
     * word at the new position; the bounds listeners (the cursor panel) get every move.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
                candidatesEnd);
        if (inputLogic.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd, inputManager.getCurrentSettings())) {
            inputViewController.requestUpdateSuggestions(true, true);
            inputViewController.scheduleShiftUpdate();
        }
        for (BoundsListener listener : new ArrayList<>(boundsListeners)) {
            listener.onRectChanged(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
                    candidatesEnd);
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The keyboard is rebuilt so its keys are drawn with the new theme.
        if (inputView != null) {
            reloadKeyboard();
        }
    }

    public void addBoundsListener(BoundsListener listener) {
        if (!boundsListeners.contains(listener)) {
            boundsListeners.add(listener);
        }
    }

    public void removeBoundsListener(BoundsListener listener) {
        boundsListeners.remove(listener);
    }

    public KeyboardActionListener getKeyboardActionListener() {
        return inputManager.getKeyListener();
    }

    public InputLogic getInputLogic() {
        return inputLogic;
    }

    public RichInputConnection getConnection() {
        return inputLogic.connection;
    }

    public WordComposer getWordComposer() {
        return inputLogic.wordComposer;
    }

    public SuggestionStripController getSuggestionStripController() {
        return inputManager;
    }

    public KeyboardSwitcher getKeyboardSwitcher() {
        return InputViewController.getInstance().getKeyboardSwitcher();
    }

    public int getCurrentAutoCapsState() {
        return inputLogic.getCurrentAutoCapsState(inputManager.getCurrentSettings());
    }

    public int getCurrentRecapitalizeState() {
        return inputLogic.getCurrentRecapitalizeState();
    }

    public int getSelectionStart() {
        return inputLogic.connection.getExpectedSelectionStart();
    }

    public int getSelectionEnd() {
        return inputLogic.connection.getExpectedSelectionEnd();
    }

    /**
     * Shows the list in the strip; during a swipe the floating preview follows it.
     */
    public void updateSuggestionStrip(MainKeyboardView mainKeyboardView, SuggestedWords suggestions,
                                      EditorState settings) {
        inputManager.setInputMode(suggestions);
        if (mainKeyboardView != null && inputLogic.wordComposer.isBatchMode()) {
            mainKeyboardView.showGestureTrail(suggestions, false);
        }
    }

    /**
     * A complete (not partial) list for a swiped word ends the swipe's floating preview.
     */
    public void onSuggestionsShown(MainKeyboardView mainKeyboardView, boolean isPartial) {
        if (mainKeyboardView != null && !isPartial && inputLogic.wordComposer.isBatchMode()) {
            mainKeyboardView.showGestureTrail(inputLogic.getSuggestedWords(), true);
        }
    }

    public void updateCandidateText(String text) {
        InputViewController.getInstance().updateCandidateText(text);
    }

    /**
     * Makes the language current: its layout and dictionary are loaded.
     */
    public void selectLanguage(DictEntry entry) {
        LanguageManager.setCurrentSubtype(entry);
        inputManager.updateLocale();
        inputManager.onSubtypeChanged(entry);
    }

    public void reloadKeyboard() {
        inputManager.refreshInputView();
    }

    /**
     * A new keyboard height: sizes are measured again and the keyboard is rebuilt to fit.
     */
    public void updateKeyboardHeight() {
        KeyboardHeightHelper.markMetricsDirty();
        InputViewController.getInstance().refreshLayout();
        reloadKeyboard();
    }

    public void closeKeyboard() {
        requestHideSelf(0);
    }

    /**
     * Brings the IME's caches in line with the editor after text was changed from outside the
     * input logic (a keyword popup replacing the word before the cursor).
     */
    public static final class StateUpdater {
        private final SimejiIME ime;

        StateUpdater(SimejiIME ime) {
            this.ime = ime;
        }

        public void update() {
            if (ime.inputLogic == null) {
                return;
            }
            ime.inputLogic.connection.reloadSelectionFromEditor();
            ime.inputManager.clear();
            ime.inputViewController.scheduleShiftUpdate();
        }
    }
}
