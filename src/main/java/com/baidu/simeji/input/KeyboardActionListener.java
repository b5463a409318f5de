package com.baidu.simeji.input;

import android.text.TextUtils;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.g_2;
import com.android.inputmethod.latin.utils.ah;
import com.android.inputmethod.latin.utils.ai;
import com.android.inputmethod.latin.v;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.suggestions.MainSuggestionView;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.ad.AdProxy;

/**
 * Forwards keyboard events to input logic and the view controller; flags are recomputed from
 * current settings for every event.
 */
public class KeyboardActionListener implements com.android.inputmethod.keyboard.d_2 {
    private final SimejiIME ime;
    private final com.android.inputmethod.latin.a.a_2 inputLogic;
    private final com.android.inputmethod.latin.c.c_2 settingsManager;
    private final InputViewController inputViewManager;

    public KeyboardActionListener(final SimejiIME ime, final com.android.inputmethod.latin.a.a_2 inputLogic, final com.android.inputmethod.latin.c.c_2 settings, final InputViewController inputView) {
        this.ime = ime;
        this.inputLogic = inputLogic;
        this.settingsManager = settings;
        this.inputViewManager = inputView;
    }

    private int getCompositionFlags() {
        return inputLogic.b(settingsManager.b());
    }

    private int getEditorFlags() {
        return inputLogic.d();
    }

    @Override
    public void a(final int primaryCode, int repeatCount, boolean default_main_layout_for_secialchar) {
        final int compositionflags = getCompositionFlags();
        int editorflags = getEditorFlags();
        inputViewManager.onKeyRepeat(primaryCode, default_main_layout_for_secialchar, compositionflags, editorflags);
        // Feedback follows the view update and receives the repeat count, which thins out sound on
        // long repeats.
        playKeyFeedback(primaryCode, repeatCount);
    }

    @Override
    public void a(int primaryCode,
                  boolean main_layer_for_long_pressing) {
        final int compositionflags = getCompositionFlags();
        final int editorflags = getEditorFlags();
        inputViewManager.onKeyUp(primaryCode, main_layer_for_long_pressing, compositionflags, editorflags);
    }

    @Override
    public void a(int primaryCode, int x, int y,
                  boolean isKeyboardRequestedByUser) {
        final MainKeyboardView keyboardView = inputViewManager.getMainKeyboardView();
        // Without a main keyboard view the event is dropped entirely.
        if (keyboardView == null) {
            return;
        }
        int finalCode = primaryCode;
        int codeX = keyboardView.a(x);
        int codeY = keyboardView.b(y);
        switch (primaryCode) {
            case -1:
                com.android.inputmethod.keyboard.b_2 keyboardLayout = inputViewManager.getCurrentKeyboard();
                // -1 becomes -13 when there is no current keyboard or its state's a() is false.
                if (keyboardLayout == null || !keyboardLayout.a.a()) {
                    finalCode = -13;
                }
                break;
            case -22:
                if (DebugConfig.DEBUG) {
                    TimeTracker.startTrack("event_close_keyboard", null);
                }
                // -22 closes the keyboard and returns before input logic runs; the ad proxy is
                // told first.
                AdProxy.getInstance().onCodeInput(-22,
                        getCompositionFlags(),
                        getEditorFlags());
                ime.closeKeyboard();
                if (DebugConfig.DEBUG) {
                    TimeTracker.endTrack("event_close_keyboard", null);
                }
                return;
        }

        com.android.inputmethod.keyboard.f_2 keyboardState = inputViewManager.getCurrentKeyboard().a;
        // Statistics are reported only for codes where g_2.e is false, with the event id chosen by
        // keyboard state.
        if (!g_2.e(finalCode)) {
            if (keyboardState.b() && ah.b(finalCode)) {
                StatisticReporter.report(200239, g_2.c(finalCode));
            } else if (keyboardState.c() && ai.b(finalCode)) {
                StatisticReporter.report(200241, g_2.c(finalCode));
            }
        }

        final com.android.inputmethod.b.d_2 event = buildKeyEvent(finalCode,
                codeX, codeY, isKeyboardRequestedByUser);
        com.android.inputmethod.b.e_2 result = inputLogic.a(settingsManager.b(),
                event, inputViewManager.getKeyboardSwitcher().o(),
                inputViewManager.getKeyboardSwitcher().p(), ime.inputViewController);
        handleInputResult(result);
        // The view receives the original primaryCode, not finalCode, and only when result.b() is
        // false.
        if (!result.b()) {
            inputViewManager.onCodeInput(primaryCode);
        }
        final int compositionflags = getCompositionFlags();
        final int editorflags = getEditorFlags();
        inputViewManager.onKeyLongPress(primaryCode, compositionflags, editorflags);
    }

    /**
     * Non-positive codes travel as keyCodePoint with code -1; e.g. 97 gives (97, 0) and -5 gives
     * (-1, -5).
     */
    private static com.android.inputmethod.b.d_2 buildKeyEvent(int code, int x, int y,
                                            boolean isKeyboardRequestedByUser) {
        int keyCodePoint = 0;
        if (code <= 0) {
            keyCodePoint = code;
            code = -1;
        }
        return com.android.inputmethod.b.d_2.a(code, keyCodePoint, x, y, isKeyboardRequestedByUser);
    }

    private void handleInputResult(com.android.inputmethod.b.e_2 result) {
        // Result 1 moves the key state, 2 posts a shift update; any other value does nothing here.
        switch (result.a()) {
            case 1:
                inputViewManager.onKeyMove(getCompositionFlags(), getEditorFlags());
                break;
            case 2:
                ime.inputViewController.postUpdateShiftState();
                break;
            default:
                break;
        }
        if (result.c()) {
            int viewType;
            // f() is tested before e(), so a result with both gets view type 0; neither gives 1.
            if (result.b.f()) {
                viewType = 0;
            } else if (result.b.e()) {
                viewType = 3;
            } else {
                viewType = 1;
            }
            ime.inputViewController.setViewType(viewType,
                    result.e() ? 1 : 0, false);
        }
    }

    @Override
    public void b(final String text) {
        // Text starting with a dot is sent as a whole, anything else code point by code point.
        if (text.startsWith(".")) {
            a(text);
        } else {
            // Stepping by code points sends a surrogate pair as one code point; empty text sends
            // nothing.
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                final int codePoint = text.codePointAt(i);
                a(codePoint, -1, -1, false);
            }
        }
    }

    @Override
    public void a() {
        inputLogic.l();
    }

    @Override
    public void a(String label) {
        onTextInput(label, true, true);
    }

    public void onTextInput(String label, boolean cancelAutorecorrecting, boolean forceInsertLeftSpace) {
        com.android.inputmethod.b.d_2 event = com.android.inputmethod.b.d_2.a(label, 0);
        com.android.inputmethod.b.e_2 result = inputLogic.a(settingsManager.b(), event, inputViewManager.getKeyboardSwitcher().o(), ime.inputViewController, cancelAutorecorrecting, forceInsertLeftSpace);
        handleInputResult(result);
        // -4 is reported to the view after the text is committed.
        inputViewManager.onKeyLongPress(-4, getCompositionFlags(), getEditorFlags());
    }

    @Override
    public void a(String text, String hint) {
        com.android.inputmethod.b.d_2 event = com.android.inputmethod.b.d_2.a(text, 0, hint);
        com.android.inputmethod.b.e_2 result = inputLogic.a(settingsManager.b(), event, inputViewManager.getKeyboardSwitcher().o(), ime.inputViewController);
        handleInputResult(result);
        inputViewManager.onKeyLongPress(-4, getCompositionFlags(), getEditorFlags());
    }

    @Override
    public void b() {
        // Batching is set here and cleared in b(state) and c(); a(state) leaves it on.
        MainSuggestionView.setBatching(true);
        inputLogic.a(settingsManager.b(), inputViewManager.getKeyboardSwitcher(), ime.inputViewController);
    }

    @Override
    public void a(com.android.inputmethod.latin.i state) {
        inputLogic.a(state);
    }

    @Override
    public void b(com.android.inputmethod.latin.i state) {
        MainSuggestionView.setBatching(false);
        inputLogic.b(state);
    }

    @Override
    public void c() {
        MainSuggestionView.setBatching(false);
        inputLogic.a(ime.inputViewController);
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        final int compositionflags = getCompositionFlags();
        final int editorflags = getEditorFlags();
        inputViewManager.onKeyRelease(compositionflags, editorflags);
    }

    @Override
    public void a(v next) {
        com.android.inputmethod.b.e_2 result = inputLogic.a(settingsManager.b(),
                next, inputViewManager.getKeyboardSwitcher().o(), inputViewManager.getKeyboardSwitcher().p(), ime.inputViewController);
        handleInputResult(result);
        inputViewManager.onSuggestionPicked();
        ime.updateCandidateText(next.a);
    }

    @Override
    public void a(int code) {
        inputLogic.a(code);
    }

    @Override
    public void b(int code) {
        inputLogic.b(code);
    }

    private void playKeyFeedback(int primaryCode, int repeatCount) {
        final MainKeyboardView keyboardView = inputViewManager.getMainKeyboardView();
        // No feedback when there is no keyboard view or when j() holds.
        if (keyboardView == null || keyboardView.j()) {
            return;
        }
        if (repeatCount > 0) {
            // For repeats, -5 plays only while inputLogic.f.f() holds; other keys play on odd
            // counts only (1, 3, 5).
            if (primaryCode == -5 && !inputLogic.f.f()) {
                return;
            }
            if (repeatCount % 2 == 0) {
                return;
            }
        }
        final com.android.inputmethod.keyboard.b_2 currentKeyboard = keyboardView.getKeyboard();
        final Key key = (currentKeyboard == null) ? null : currentKeyboard.b(primaryCode);
        final com.android.inputmethod.latin.b_2 feedbackManager = com.android.inputmethod.latin.b_2.a();
        // This first feedback step runs only on the initial press and never for a -32 key.
        if (repeatCount == 0 && (key == null || key.getCode() != -32)) {
            feedbackManager.a(keyboardView);
        }
        if (key != null) {
            final String soundName = key.getSoundResources();
            // A key's own sound resource replaces the theme sound; a -32 key without one plays
            // nothing.
            if (!TextUtils.isEmpty(soundName)) {
                feedbackManager.a(soundName);
                return;
            }

            if (key.getCode() == -32) {
                return;
            }
        }
        playKeySound(feedbackManager, primaryCode);
    }

    private void playKeySound(com.android.inputmethod.latin.b_2 feedbackManager, int primaryCode) {
        ThemeManager.getInstance().playKeySound();
    }
}
