package com.baidu.simeji.dictionary.engine.state;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * The dictionary state of the current editor: whether what is typed there may be learned, and
 * whether the text just committed came from typing.
 */
public class DictionaryState {
    /**
     * Cleared by the emoji and AA panels before they commit text that was not typed, so it is not
     * learned as a word; the next typed word sets it again.
     */
    public static volatile boolean active = true;

    private static DictionaryState instance;

    private boolean learningAllowed = true;

    public static synchronized DictionaryState getInstance() {
        if (instance == null) {
            instance = new DictionaryState();
        }
        return instance;
    }

    /**
     * Nothing typed into password fields or fields that ask for no suggestions is learned.
     */
    public void onStartInput(EditorInfo editorInfo) {
        active = true;
        if (editorInfo == null) {
            learningAllowed = true;
            return;
        }
        int inputType = editorInfo.inputType;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        boolean password = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        boolean noSuggestions = (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
        learningAllowed = !password && !noSuggestions;
    }

    /**
     * True when a word committed now may be learned.
     */
    public boolean isLearningAllowed() {
        return learningAllowed && active;
    }

    /**
     * Forgets the editor when the keyboard goes away.
     */
    public void release() {
        learningAllowed = true;
        active = true;
    }
}
