package com.android.inputmethod.keyboard;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.state.KeyboardStateListener;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewListener;
import com.baidu.simeji.inputview.KeyboardHeightHelper;

/**
 * Loads the keyboard set for each editor and puts the right keyboard of it on the main keyboard
 * view as shift, symbols and auto-caps change. While the main keyboard shows, the view controller
 * forwards the key events here (see InputViewListener).
 */
public class KeyboardSwitcher implements InputViewListener, KeyboardStateListener {
    private SimejiIME ime;
    private MainKeyboardView keyboardView;
    private final KeyboardState state = new KeyboardState();
    private int lastAutoCapsFlags;

    public void init(SimejiIME ime) {
        this.ime = ime;
    }

    public void setKeyboardView(MainKeyboardView view) {
        keyboardView = view;
    }

    /**
     * Builds the keyboards for the editor at the current keyboard size and shows its first one.
     */
    public void loadKeyboard(EditorInfo editorInfo, EditorState settings, int autoCapsFlags,
                             int recapitalizeMode, Context themedContext) {
        state.keyboardSet = new KeyboardSet(themedContext, editorInfo,
                LanguageManager.getCurrentSubtype(), settings != null && settings.numberRowEnabled,
                KeyboardHeightHelper.getScreenWidth(themedContext),
                KeyboardHeightHelper.getBodyHeight(themedContext));
        state.reset();
        lastAutoCapsFlags = autoCapsFlags;
        state.updateShiftState(autoCapsFlags);
        setKeyboard();
    }

    /**
     * Shows the keyboard of the current state again (after another panel covered it).
     */
    public void loadMainKeyboard() {
        setKeyboard();
    }

    public void resetKeyboard() {
        state.reset();
    }

    public void updateShiftState(int autoCapsFlags, int recapitalizeMode) {
        lastAutoCapsFlags = autoCapsFlags;
        state.updateShiftState(autoCapsFlags);
        setKeyboard();
    }

    /**
     * Asks the IME for the auto-caps state at the cursor and follows it.
     */
    public void updateAutoShift() {
        if (ime != null) {
            updateShiftState(ime.getCurrentAutoCapsState(), ime.getCurrentRecapitalizeState());
        } else {
            updateShiftState(lastAutoCapsFlags, 0);
        }
    }

    public void release() {
        state.keyboardSet = null;
        state.reset();
        KeyboardCache.clear();
    }

    public KeyboardState getState() {
        return state;
    }

    public KeyboardStateListener getStateListener() {
        return this;
    }

    @Override
    public void onEmojiInput() {
        state.onEmojiInput();
    }

    /**
     * @return the caps mode of the letters shown (WordComposer CAPS_MODE_*).
     */
    public int getKeyboardShiftMode() {
        return state.getShiftMode();
    }

    /**
     * @return the script of the keyboard; every layout here is Latin (0).
     */
    public int getCurrentKeyboardScriptId() {
        return 0;
    }

    public boolean isShowingSymbols() {
        return state.isSymbols();
    }

    public KeyboardLayout getKeyboard() {
        return keyboardView == null ? null : keyboardView.getKeyboard();
    }

    private void setKeyboard() {
        if (state.keyboardSet == null || keyboardView == null) {
            return;
        }
        final KeyboardLayout keyboard = state.keyboardSet.getKeyboard(state.getElementId());
        if (keyboard != keyboardView.getKeyboard()) {
            keyboardView.setKeyboard(keyboard);
        }
    }

    // Key events of the main keyboard, forwarded by the view controller.

    /**
     * A key went down.
     */
    @Override
    public void onKeyRepeat(int primaryCode, boolean isSinglePointer, int autoCapsFlags,
                            int recapitalizeMode) {
        lastAutoCapsFlags = autoCapsFlags;
    }

    /**
     * A key went up.
     */
    @Override
    public void onKeyUp(int primaryCode, boolean withSliding, int autoCapsFlags,
                        int recapitalizeMode) {
        lastAutoCapsFlags = autoCapsFlags;
    }

    /**
     * A code was typed; shift and symbol keys switch the keyboard, letters end a one-shot shift.
     */
    @Override
    public void onKeyLongPress(int primaryCode, int autoCapsFlags, int recapitalizeMode) {
        lastAutoCapsFlags = autoCapsFlags;
        state.onCodeInput(primaryCode, autoCapsFlags);
        setKeyboard();
    }

    /**
     * A slide ended.
     */
    @Override
    public void onKeyRelease(int autoCapsFlags, int recapitalizeMode) {
        updateShiftState(autoCapsFlags, recapitalizeMode);
    }

    /**
     * The IME asks for a shift update (after a delete or a cursor move).
     */
    @Override
    public void onKeyMove(int autoCapsFlags, int recapitalizeMode) {
        updateShiftState(autoCapsFlags, recapitalizeMode);
    }

    /**
     * Back to the letters, following auto-caps.
     */
    @Override
    public void onKeyClick(int autoCapsFlags, int recapitalizeMode) {
        state.reset();
        updateShiftState(autoCapsFlags, recapitalizeMode);
    }
}
