package com.android.inputmethod.keyboard;

import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.SuggestedWordInfo;

/**
 * Receives what the user does on the keyboard and its panels: key presses, codes, text, gestures
 * and cursor moves. The IME implements it; views hold EMPTY_LISTENER while detached.
 */
public interface KeyboardActionListener {
    /**
     * A listener that ignores everything, so views never need a null check.
     */
    KeyboardActionListener EMPTY_LISTENER = new Adapter();

    /**
     * A key went down, or repeats (repeatCount above 0). Comes before onCodeInput.
     */
    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    /**
     * A key went up. withSliding is true when the finger slid off the key instead.
     */
    void onReleaseKey(int primaryCode, boolean withSliding);

    /**
     * A key was typed. x and y are the touch point in keyboard coordinates, or negative when the
     * code did not come from a touch on the keyboard.
     */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    /**
     * Commits the text as one piece (emoji, text art, kaomoji).
     */
    void onTextInput(String text);

    /**
     * Commits the text as one piece; hint tells where it came from.
     */
    void onTextInput(String text, String hint);

    /**
     * The output text of a key (such as ".com").
     */
    void onKeyTextInput(String text);

    void onStartBatchInput();

    void onUpdateBatchInput(InputPointers batchPointers);

    void onEndBatchInput(InputPointers batchPointers);

    void onCancelBatchInput();

    /**
     * The finger was released outside any key.
     */
    void onCancelInput();

    /**
     * A slide that started on a modifier key (shift, symbols) ended.
     */
    void onFinishSlidingInput();

    void onUpWithDeletePointerActive();

    void pickSuggestionManually(SuggestedWordInfo suggestionInfo);

    void onMoveCursorLeft(int steps);

    void onMoveCursorRight(int steps);

    /**
     * Does nothing; the base of EMPTY_LISTENER.
     */
    class Adapter implements KeyboardActionListener {
        @Override
        public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        }

        @Override
        public void onReleaseKey(int primaryCode, boolean withSliding) {
        }

        @Override
        public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        }

        @Override
        public void onTextInput(String text) {
        }

        @Override
        public void onTextInput(String text, String hint) {
        }

        @Override
        public void onKeyTextInput(String text) {
        }

        @Override
        public void onStartBatchInput() {
        }

        @Override
        public void onUpdateBatchInput(InputPointers batchPointers) {
        }

        @Override
        public void onEndBatchInput(InputPointers batchPointers) {
        }

        @Override
        public void onCancelBatchInput() {
        }

        @Override
        public void onCancelInput() {
        }

        @Override
        public void onFinishSlidingInput() {
        }

        @Override
        public void onUpWithDeletePointerActive() {
        }

        @Override
        public void pickSuggestionManually(SuggestedWordInfo suggestionInfo) {
        }

        @Override
        public void onMoveCursorLeft(int steps) {
        }

        @Override
        public void onMoveCursorRight(int steps) {
        }
    }
}
