package com.android.inputmethod.latin;

/**
 * The word being composed: its code points and where the cursor is in it. The typed word is also
 * the composing text shown underlined in the editor.
 */
public final class WordComposer {
    /**
     * Caps modes, as the keyboard switcher reports its shift state: off, shifted by the user,
     * shifted by auto-caps, and caps lock.
     */
    public static final int CAPS_MODE_OFF = 0;
    public static final int CAPS_MODE_MANUAL_SHIFTED = 1;
    public static final int CAPS_MODE_AUTO_SHIFTED = 2;
    public static final int CAPS_MODE_MANUAL_SHIFT_LOCKED = 3;

    private final StringBuilder typedWord = new StringBuilder();
    private int digitsCount;
    /**
     * The word was swiped: it is committed as it is, without auto-correction.
     */
    private boolean isBatchMode;
    private int cursorPositionWithinWord;

    /**
     * Clears the word and every state kept for it.
     */
    public void reset() {
        typedWord.setLength(0);
        digitsCount = 0;
        isBatchMode = false;
        cursorPositionWithinWord = 0;
    }

    public boolean isComposingWord() {
        return typedWord.length() > 0;
    }

    public String getTypedWord() {
        return typedWord.toString();
    }

    /**
     * Adds one code point at the end.
     */
    public void add(int codePoint) {
        typedWord.appendCodePoint(codePoint);
        if (Character.isDigit(codePoint)) {
            digitsCount++;
        }
        cursorPositionWithinWord = typedWord.length();
    }

    /**
     * Removes the last code point. Returns false when there was nothing to remove.
     */
    public boolean deleteLast() {
        final int length = typedWord.length();
        if (length == 0) {
            return false;
        }
        final int last = typedWord.codePointBefore(length);
        typedWord.setLength(length - Character.charCount(last));
        if (Character.isDigit(last)) {
            digitsCount--;
        }
        cursorPositionWithinWord = typedWord.length();
        return true;
    }

    /**
     * Replaces the word, e.g. when the cursor moves onto a word already in the editor.
     */
    public void setComposingWord(CharSequence word) {
        reset();
        for (int i = 0; i < word.length(); i = Character.offsetByCodePoints(word, i, 1)) {
            add(Character.codePointAt(word, i));
        }
    }

    public boolean hasDigits() {
        return digitsCount > 0;
    }

    public void setBatchMode(boolean batchMode) {
        isBatchMode = batchMode;
    }

    public boolean isBatchMode() {
        return isBatchMode;
    }

    public boolean isCursorFrontOrMiddleOfComposingWord() {
        return cursorPositionWithinWord != typedWord.length();
    }

    public void setCursorPositionWithinWord(int position) {
        cursorPositionWithinWord = position;
    }
}
