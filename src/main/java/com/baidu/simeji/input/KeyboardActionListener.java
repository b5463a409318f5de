/*
 * Turns keyboard view callbacks into input logic calls and view updates. Key codes and text are
 * wrapped into Event objects and passed to InputLogic with the current settings and the shift and
 * script state. The returned InputTransaction goes through handleInputResult, which applies any
 * shift update and view switch. After most inputs the view gets composition and editor flags
 * (auto-caps and recapitalize state), read anew after the transaction. Batch input switches the
 * suggestion view's batching flag on and off around its lifetime, and press feedback is chosen in
 * playKeyFeedback.
 */
package com.baidu.simeji.input;

import android.text.TextUtils;

import com.android.inputmethod.b.Event;
import com.android.inputmethod.b.InputTransaction;
import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardId;
import com.android.inputmethod.keyboard.KeyboardLayout;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.CodePointUtils;
import com.android.inputmethod.latin.FeedbackManager;
import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.SuggestedWordInfo;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.suggest.InputLogic;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.font.FontStyleHelper;
import com.baidu.simeji.inputview.suggestions.MainSuggestionView;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.ad.AdProxy;

public class KeyboardActionListener implements com.android.inputmethod.keyboard.KeyboardActionListener {
    /**
     * All four are given by InputManager's constructor, so this listener shares its settings,
     * input logic and view controller.
     */
    private final SimejiIME ime;
    private final InputLogic inputLogic;
    private final Settings settingsManager;
    private final InputViewController inputViewManager;

    public KeyboardActionListener(final SimejiIME ime, final InputLogic inputLogic, final Settings settings, final InputViewController inputView) {
        this.ime = ime;
        this.inputLogic = inputLogic;
        this.settingsManager = settings;
        this.inputViewManager = inputView;
    }

    /**
     * Read anew on each call because every input can change the caps state; the values read after
     * a transaction reflect the text after it.
     */
    private int getCompositionFlags() {
        return inputLogic.getCurrentAutoCapsState(settingsManager.getCurrent());
    }

    private int getEditorFlags() {
        return inputLogic.getCurrentRecapitalizeState();
    }

    @Override
    public void onPressKey(final int primaryCode, int repeatCount, boolean default_main_layout_for_secialchar) {
        final int compositionflags = getCompositionFlags();
        int editorflags = getEditorFlags();
        inputViewManager.onKeyRepeat(primaryCode, default_main_layout_for_secialchar, compositionflags, editorflags);
        playKeyFeedback(primaryCode, repeatCount);
    }

    @Override
    public void onReleaseKey(int primaryCode,
                  boolean main_layer_for_long_pressing) {
        final int compositionflags = getCompositionFlags();
        final int editorflags = getEditorFlags();
        inputViewManager.onKeyUp(primaryCode, main_layer_for_long_pressing, compositionflags, editorflags);
    }

    @Override
    public void onCodeInput(int primaryCode, int x, int y,
                  boolean isKeyboardRequestedByUser) {
        final MainKeyboardView keyboardView = inputViewManager.getMainKeyboardView();
        // Without a main keyboard view, the input is dropped entirely.
        if (keyboardView == null) {
            return;
        }
        int finalCode = primaryCode;
        // Touch coordinates are converted to key coordinates by the view before being put into the
        // event.
        int codeX = keyboardView.getKeyX(x);
        int codeY = keyboardView.getKeyY(y);
        switch (primaryCode) {
            case -1:
                KeyboardLayout keyboardLayout = inputViewManager.getCurrentKeyboard();
                // -1 becomes -13 when there is no current keyboard or it is not an alphabet one.
                if (keyboardLayout == null || !keyboardLayout.id.isAlphabetKeyboard()) {
                    finalCode = -13;
                }
                break;
            // -22 closes the keyboard and returns before any event, statistics or view update.
            case -22:
                if (DebugConfig.DEBUG) {
                    TimeTracker.startTrack("event_close_keyboard", null);
                }
                AdProxy.getInstance().onCodeInput(-22,
                        getCompositionFlags(),
                        getEditorFlags());
                ime.closeKeyboard();
                if (DebugConfig.DEBUG) {
                    TimeTracker.endTrack("event_close_keyboard", null);
                }
                return;
        }

        // Statistics read the keyboard after the switch, so a -1 turned into -13 is tested as -13.
        final KeyboardLayout currentLayout = inputViewManager.getCurrentKeyboard();
        KeyboardId keyboardState = currentLayout == null ? null : currentLayout.id;
        // Statistics are reported only for character codes, with the event id chosen by keyboard
        // state.
        if (keyboardState != null && !CodePointUtils.isFunctionalCode(finalCode)) {
            if (keyboardState.isSymbolsKeyboard() && CodePointUtils.isSymbolCode(finalCode)) {
                StatisticReporter.recordStatisticWithDesc(200239, CodePointUtils.printableCode(finalCode));
            } else if (keyboardState.isNumberKeyboard() && CodePointUtils.isDigitCode(finalCode)) {
                StatisticReporter.recordStatisticWithDesc(200241, CodePointUtils.printableCode(finalCode));
            }
        }

        final Event event = buildKeyEvent(finalCode,
                codeX, codeY, isKeyboardRequestedByUser);
        InputTransaction result = inputLogic.onCodeInput(settingsManager.getCurrent(),
                event, inputViewManager.getKeyboardSwitcher().getKeyboardShiftMode(),
                inputViewManager.getKeyboardSwitcher().getCurrentKeyboardScriptId(), ime.inputViewController);
        // Shift and view-switch effects are applied before the view hears about the input.
        handleInputResult(result);
        // The view receives the original primaryCode, not finalCode, and only when the editor
        // contents changed.
        if (result.didAffectContents()) {
            inputViewManager.onCodeInput(primaryCode);
        }
        // Flags are read after the transaction, so the long-press update sees the state the input
        // produced.
        final int compositionflags = getCompositionFlags();
        final int editorflags = getEditorFlags();
        inputViewManager.onKeyLongPress(primaryCode, compositionflags, editorflags);
    }

    /**
     * Codes of zero or below go in as the second value with -1 as the first; positive codes go in
     * as the first with 0 as the second. For example, 97 yields (97, 0, x, y) and -5 yields (-1,
     * -5, x, y).
     */
    private static Event buildKeyEvent(int code, int x, int y,
                                            boolean isKeyboardRequestedByUser) {
        int keyCodePoint = 0;
        if (code <= 0) {
            keyCodePoint = code;
            code = -1;
        }
        return Event.createSoftwareKeypressEvent(code, keyCodePoint, x, y, isKeyboardRequestedByUser);
    }

    private void handleInputResult(InputTransaction result) {
        // 1 updates shift now with fresh flags, 2 leaves it to the controller's scheduled update,
        // and any other value does nothing.
        switch (result.getRequiredShiftUpdate()) {
            case 1:
                inputViewManager.onKeyMove(getCompositionFlags(), getEditorFlags());
                break;
            case 2:
                ime.inputViewController.scheduleShiftUpdate();
                break;
            default:
                break;
        }
        if (result.requiresViewSwitch()) {
            int viewType;
            // The main keyboard is tested before the art panel; neither gives the emoji panel.
            if (result.event.isMainKeyboardRequest()) {
                viewType = 0;
            } else if (result.event.isArtPanelRequest()) {
                viewType = 3;
            } else {
                viewType = 1;
            }
            // Whether the view resets comes from the transaction; the last argument here is always
            // false.
            inputViewManager.setViewType(viewType,
                    result.isViewResetRequested(), false);
        }
    }

    @Override
    public void onKeyTextInput(final String text) {
        // Text starting with a dot is sent as a whole, anything else code point by code point.
        if (text.startsWith(".")) {
            // Typed on a key, so in the chosen font; panel text goes in as it is.
            onTextInput(FontStyleHelper.styleText(text));
        } else {
            // Steps by code point, so a character stored as a surrogate pair arrives as one code,
            // with -1 coordinates and not user-requested.
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                final int codePoint = text.codePointAt(i);
                onCodeInput(codePoint, -1, -1, false);
            }
        }
    }

    @Override
    public void onUpWithDeletePointerActive() {
        inputLogic.onUpWithDeletePointerActive();
    }

    @Override
    public void onTextInput(String label) {
        // Both flags are true for plain text input; commitText is also public for callers that
        // need them off.
        commitText(label, true, true);
    }

    public void commitText(String label, boolean cancelAutorecorrecting, boolean forceInsertLeftSpace) {
        Event event = Event.createSoftwareTextEvent(label, 0);
        InputTransaction result = inputLogic.onTextInput(settingsManager.getCurrent(), event, inputViewManager.getKeyboardSwitcher().getKeyboardShiftMode(), ime.inputViewController, cancelAutorecorrecting, forceInsertLeftSpace);
        handleInputResult(result);
        // After text input the view is told -4 instead of a key code, with flags read after the
        // transaction.
        inputViewManager.onKeyLongPress(-4, getCompositionFlags(), getEditorFlags());
    }

    @Override
    public void onTextInput(String text, String hint) {
        // Carries the hint in the event and uses the InputLogic overload without the two flags of
        // commitText.
        Event event = Event.createSoftwareTextEvent(text, 0, hint);
        InputTransaction result = inputLogic.onTextInput(settingsManager.getCurrent(), event, inputViewManager.getKeyboardSwitcher().getKeyboardShiftMode(), ime.inputViewController);
        handleInputResult(result);
        inputViewManager.onKeyLongPress(-4, getCompositionFlags(), getEditorFlags());
    }

    @Override
    public void onStartBatchInput() {
        // Batching is set here and cleared at the end or cancel of the batch; updates leave it on.
        MainSuggestionView.setBatching(true);
        inputLogic.onStartBatchInput(settingsManager.getCurrent(), inputViewManager.getKeyboardSwitcher(), ime.inputViewController);
    }

    @Override
    public void onUpdateBatchInput(InputPointers state) {
        inputLogic.onUpdateBatchInput(state);
    }

    @Override
    public void onEndBatchInput(InputPointers state) {
        MainSuggestionView.setBatching(false);
        inputLogic.onEndBatchInput(state);
    }

    @Override
    public void onCancelBatchInput() {
        MainSuggestionView.setBatching(false);
        inputLogic.onCancelBatchInput(ime.inputViewController);
    }

    @Override
    public void onCancelInput() {

    }

    @Override
    public void onFinishSlidingInput() {
        // Flags are read when sliding ends, then passed to the view's release handling.
        final int compositionflags = getCompositionFlags();
        final int editorflags = getEditorFlags();
        inputViewManager.onKeyRelease(compositionflags, editorflags);
    }

    @Override
    public void pickSuggestionManually(SuggestedWordInfo next) {
        // Order: transaction, shift and view switch, the view's picked notice, then the picked
        // word goes to the IME as candidate text.
        InputTransaction result = inputLogic.onPickSuggestionManually(settingsManager.getCurrent(),
                next, inputViewManager.getKeyboardSwitcher().getKeyboardShiftMode(), inputViewManager.getKeyboardSwitcher().getCurrentKeyboardScriptId(), ime.inputViewController);
        handleInputResult(result);
        inputViewManager.onSuggestionPicked();
        ime.updateCandidateText(next.word);
    }

    @Override
    public void onMoveCursorLeft(int code) {
        inputLogic.onMoveCursorLeft(code);
    }

    @Override
    public void onMoveCursorRight(int code) {
        inputLogic.onMoveCursorRight(code);
    }

    private void playKeyFeedback(int primaryCode, int repeatCount) {
        final MainKeyboardView keyboardView = inputViewManager.getMainKeyboardView();
        // No feedback when there is no keyboard view or while it is busy.
        if (keyboardView == null || keyboardView.isBusy()) {
            return;
        }
        // For example, a held delete with repeatCount 2 plays nothing; at 3 it plays only if there
        // is still text to delete.
        if (repeatCount > 0) {
            // For repeats, -5 plays only while there is something to delete; other keys play on
            // odd counts only (1, 3, 5).
            if (primaryCode == -5 && !inputLogic.connection.canDeleteCharacters()) {
                return;
            }
            if (repeatCount % 2 == 0) {
                return;
            }
        }
        final KeyboardLayout currentKeyboard = keyboardView.getKeyboard();
        // With no current keyboard the key is null, which gives vibration on first press and the
        // theme sound.
        final Key key = (currentKeyboard == null) ? null : currentKeyboard.getKey(primaryCode);
        final FeedbackManager feedbackManager = FeedbackManager.getInstance();
        // Vibration happens only on the first press and is skipped for a key with code -32.
        if (repeatCount == 0 && (key == null || key.getCode() != -32)) {
            feedbackManager.vibrate(keyboardView);
        }
        // A sound named by the key takes precedence over the theme sound; a -32 key without one
        // stays silent.
        if (key != null) {
            final String soundName = key.getSoundResources();
            if (!TextUtils.isEmpty(soundName)) {
                feedbackManager.playSound(soundName);
                return;
            }

            if (key.getCode() == -32) {
                return;
            }
        }
        playKeySound(feedbackManager, primaryCode);
    }

    /**
     * The sound comes from the current theme.
     */
    private void playKeySound(FeedbackManager feedbackManager, int primaryCode) {
        ThemeManager.getInstance().playKeySound();
    }
}
