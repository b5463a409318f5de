package com.android.inputmethod.latin;

/**
 * Reads the text before the cursor of the current editor.
 */
public interface TextBeforeCursorProvider {
    /**
     * @param n     the number of characters wanted
     * @param flags InputConnection flags, 0 or GET_TEXT_WITH_STYLES
     * @return up to n characters before the cursor, or null when there is no editor
     */
    CharSequence getTextBeforeCursor(int n, int flags);
}
