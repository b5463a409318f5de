package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.simeji.inputview.convenient.font.FontStyleHelper;

/**
 * Wraps the editor's InputConnection. It keeps the selection it expects after its own edits, so
 * the IME can tell its own cursor moves from the user's, and reads the text around the cursor.
 * Every call is a no-op while there is no connection.
 */
public final class RichInputConnection implements TextBeforeCursorProvider {
    private static final int LOOKBACK_CHARACTERS = 1024;

    private final InputMethodService service;
    private InputConnection ic;
    private int nestLevel;
    /**
     * Selection the editor should have once it has applied our edits; -1 when unknown.
     */
    private int expectedSelStart = -1;
    private int expectedSelEnd = -1;
    /**
     * Text the IME has set as composing text and not yet committed.
     */
    private final StringBuilder composingText = new StringBuilder();

    public RichInputConnection(InputMethodService service) {
        this.service = service;
    }

    /**
     * Fetches the current connection. Called at the start of each batch and each read, so a new
     * editor is picked up.
     */
    private InputConnection connection() {
        ic = service.getCurrentInputConnection();
        return ic;
    }

    public boolean isConnected() {
        return connection() != null;
    }

    public void beginBatchEdit() {
        if (++nestLevel == 1) {
            if (connection() != null) {
                ic.beginBatchEdit();
            }
        }
    }

    public void endBatchEdit() {
        if (nestLevel <= 0) {
            return;
        }
        if (--nestLevel == 0 && connection() != null) {
            ic.endBatchEdit();
        }
    }

    /**
     * Takes the editor's reported selection as the truth and drops the composing state. Returns
     * false when the position is unknown (negative) or there is no editor, so the caller can
     * retry later.
     */
    public boolean resetCachesUponCursorMoveAndReturnSuccess(int selStart, int selEnd,
                                                             boolean shouldFinishComposition) {
        expectedSelStart = selStart;
        expectedSelEnd = selEnd;
        composingText.setLength(0);
        if (connection() == null) {
            return false;
        }
        if (shouldFinishComposition) {
            ic.finishComposingText();
        }
        return selStart >= 0 && selEnd >= 0;
    }

    /**
     * Some editors report a cursor at 0 although there is text before it. The text before the
     * cursor decides then: the expected position becomes its length.
     */
    public void tryFixLyingCursorPosition() {
        final CharSequence textBeforeCursor = getTextBeforeCursor(LOOKBACK_CHARACTERS, 0);
        if (textBeforeCursor == null) {
            expectedSelStart = expectedSelEnd = -1;
            return;
        }
        final int textLength = textBeforeCursor.length();
        if (textLength < LOOKBACK_CHARACTERS
                && (textLength > expectedSelStart || expectedSelStart < 0)) {
            final boolean wasEqual = expectedSelStart == expectedSelEnd;
            expectedSelStart = textLength;
            if (wasEqual || expectedSelStart > expectedSelEnd) {
                expectedSelEnd = expectedSelStart;
            }
        }
    }

    /**
     * Reads the selection straight from the editor, for when the expected one is unknown.
     */
    public boolean reloadSelectionFromEditor() {
        if (connection() == null) {
            return false;
        }
        final ExtractedText extracted = ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (extracted == null) {
            return false;
        }
        expectedSelStart = extracted.startOffset + extracted.selectionStart;
        expectedSelEnd = extracted.startOffset + extracted.selectionEnd;
        composingText.setLength(0);
        return expectedSelStart >= 0;
    }

    public int getExpectedSelectionStart() {
        return expectedSelStart;
    }

    public int getExpectedSelectionEnd() {
        return expectedSelEnd;
    }

    public boolean hasSelection() {
        return expectedSelEnd != expectedSelStart;
    }

    /**
     * The editor moved the cursor to where we expected after our own edit.
     */
    public boolean isBelatedExpectedUpdate(int newSelStart, int newSelEnd) {
        return newSelStart == expectedSelStart && newSelEnd == expectedSelEnd;
    }

    public void updateSelection(int selStart, int selEnd) {
        expectedSelStart = selStart;
        expectedSelEnd = selEnd;
    }

    /**
     * Something can be deleted when there is a selection or any text before the cursor.
     */
    public boolean canDeleteCharacters() {
        if (hasSelection() || composingText.length() > 0) {
            return true;
        }
        if (expectedSelStart > 0) {
            return true;
        }
        final CharSequence before = getTextBeforeCursor(1, 0);
        return !TextUtils.isEmpty(before);
    }

    public void finishComposingText() {
        composingText.setLength(0);
        if (connection() != null) {
            ic.finishComposingText();
        }
    }

    public void setComposingText(CharSequence text, int newCursorPosition) {
        // Letters go into the editor in the font chosen on the quick-settings menu.
        text = FontStyleHelper.styleText(text);
        final int oldLength = composingText.length();
        composingText.setLength(0);
        composingText.append(text);
        if (expectedSelStart >= 0) {
            expectedSelStart += text.length() - oldLength;
            expectedSelEnd = expectedSelStart;
        }
        if (connection() != null) {
            ic.setComposingText(text, newCursorPosition);
        }
    }

    /**
     * Marks the text between start and end as composing text, e.g. a word the cursor moved onto.
     */
    public void setComposingRegion(int start, int end) {
        if (start < 0 || end < start) {
            return;
        }
        final CharSequence before = getTextBeforeCursor(Math.max(expectedSelStart - start, 0), 0);
        composingText.setLength(0);
        if (before != null) {
            composingText.append(before);
        }
        final CharSequence after = getTextAfterCursor(Math.max(end - expectedSelStart, 0), 0);
        if (after != null) {
            composingText.append(after);
        }
        if (connection() != null) {
            ic.setComposingRegion(start, end);
        }
    }

    /**
     * Commits text, replacing the composing text if there is one. Letters typed on the keys, and
     * the words composed from them, go in in the font chosen on the quick-settings menu.
     */
    public void commitText(CharSequence text, int newCursorPosition) {
        commitTextAsIs(FontStyleHelper.styleText(text), newCursorPosition);
    }

    /**
     * As commitText, in no font: what the panels give (emoji, emoticons, kaomoji, text art).
     */
    public void commitTextAsIs(CharSequence text, int newCursorPosition) {
        if (expectedSelStart >= 0) {
            expectedSelStart += text.length() - composingText.length();
            expectedSelEnd = expectedSelStart;
        }
        composingText.setLength(0);
        if (connection() != null) {
            ic.commitText(text, newCursorPosition);
        }
    }

    public void deleteSurroundingText(int beforeLength, int afterLength) {
        if (expectedSelStart >= 0) {
            expectedSelStart = Math.max(expectedSelStart - beforeLength, 0);
            expectedSelEnd = expectedSelStart;
        }
        if (connection() != null) {
            ic.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setSelection(int start, int end) {
        if (start < 0 || end < 0) {
            return;
        }
        expectedSelStart = start;
        expectedSelEnd = end;
        if (connection() != null) {
            ic.setSelection(start, end);
        }
    }

    public void sendKeyEvent(KeyEvent keyEvent) {
        if (connection() != null) {
            ic.sendKeyEvent(keyEvent);
        }
    }

    public void performEditorAction(int actionId) {
        if (connection() != null) {
            ic.performEditorAction(actionId);
        }
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        if (connection() == null) {
            return null;
        }
        return ic.getTextBeforeCursor(n, flags);
    }

    public CharSequence getTextAfterCursor(int n, int flags) {
        if (connection() == null) {
            return null;
        }
        return ic.getTextAfterCursor(n, flags);
    }

    public CharSequence getSelectedText(int flags) {
        if (connection() == null) {
            return null;
        }
        return ic.getSelectedText(flags);
    }

    /**
     * The code point just before the cursor, or -1 when there is none.
     */
    public int getCodePointBeforeCursor() {
        final CharSequence before = getTextBeforeCursor(2, 0);
        if (TextUtils.isEmpty(before)) {
            return -1;
        }
        return Character.codePointBefore(before, before.length());
    }

    /**
     * Caps mode the editor asks for at the cursor, for the given input type; 0 without an editor.
     */
    public int getCursorCapsMode(int inputType) {
        if (connection() == null) {
            return 0;
        }
        return ic.getCursorCapsMode(inputType);
    }

    /**
     * The word touching the cursor: the letters (and apostrophes) right before and after it. Empty
     * when the cursor is not on a word.
     */
    public String getWordAtCursor() {
        final CharSequence before = getTextBeforeCursor(48, 0);
        final CharSequence after = getTextAfterCursor(48, 0);
        if (before == null || after == null) {
            return "";
        }
        int start = before.length();
        while (start > 0 && isWordCodePoint(Character.codePointBefore(before, start))) {
            start -= Character.charCount(Character.codePointBefore(before, start));
        }
        int end = 0;
        while (end < after.length() && isWordCodePoint(Character.codePointAt(after, end))) {
            end += Character.charCount(Character.codePointAt(after, end));
        }
        return before.subSequence(start, before.length()).toString()
                + after.subSequence(0, end).toString();
    }

    /**
     * Length of the word part that lies before the cursor, for getWordAtCursor.
     */
    public int getWordLengthBeforeCursor() {
        final CharSequence before = getTextBeforeCursor(48, 0);
        if (before == null) {
            return 0;
        }
        int start = before.length();
        while (start > 0 && isWordCodePoint(Character.codePointBefore(before, start))) {
            start -= Character.charCount(Character.codePointBefore(before, start));
        }
        return before.length() - start;
    }

    public static boolean isWordCodePoint(int codePoint) {
        return Character.isLetter(codePoint) || codePoint == '\'' || codePoint == '-';
    }
}
