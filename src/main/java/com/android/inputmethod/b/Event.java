package com.android.inputmethod.b;

import com.android.inputmethod.latin.SuggestedWordInfo;

/**
 * One input event from the keyboard or a panel: a key press carrying a code point or a functional
 * key code, a text commit, or a picked suggestion. Events are immutable.
 */
public class Event {
    /** A key press: codePoint or keyCode holds what was pressed. */
    public static final int KIND_KEY = 0;
    /** A text commit from a multi-character key or a panel. */
    public static final int KIND_TEXT = 1;
    /** A suggestion picked from the strip. */
    public static final int KIND_SUGGESTION = 2;

    /** Stands for "no code point" in codePoint and "no key code" in keyCode. */
    public static final int NOT_A_CODE_POINT = -1;
    public static final int NOT_A_KEY_CODE = 0;

    public final int kind;
    /** Unicode code point of a printable key, or NOT_A_CODE_POINT for functional keys. */
    public final int codePoint;
    /** Negative functional key code (shift -1, delete -5, ...), or NOT_A_KEY_CODE. */
    public final int keyCode;
    /** Touch coordinates in keyboard space, or -1 when the event has no position. */
    public final int x;
    public final int y;
    public final boolean isKeyRepeat;
    public final CharSequence text;
    /**
     * Hint that came with a text event; a text sent with a hint replaces the word before the cursor
     * instead of being inserted next to it.
     */
    public final String hint;

    private Event(int kind, int codePoint, int keyCode, int x, int y, boolean isKeyRepeat,
                  CharSequence text, String hint) {
        this.kind = kind;
        this.codePoint = codePoint;
        this.keyCode = keyCode;
        this.x = x;
        this.y = y;
        this.isKeyRepeat = isKeyRepeat;
        this.text = text;
        this.hint = hint;
    }

    public static Event createSoftwareKeypressEvent(int codePoint, int keyCode, int x, int y,
                                                    boolean isKeyRepeat) {
        return new Event(KIND_KEY, codePoint, keyCode, x, y, isKeyRepeat, null, null);
    }

    public static Event createSoftwareTextEvent(CharSequence text, int keyCode) {
        return new Event(KIND_TEXT, NOT_A_CODE_POINT, keyCode, -1, -1, false, text, null);
    }

    public static Event createSoftwareTextEvent(CharSequence text, int keyCode, String hint) {
        return new Event(KIND_TEXT, NOT_A_CODE_POINT, keyCode, -1, -1, false, text, hint);
    }

    public static Event createSuggestionPickedEvent(SuggestedWordInfo info) {
        return new Event(KIND_SUGGESTION, NOT_A_CODE_POINT, NOT_A_KEY_CODE, -1, -1, false,
                info.word, null);
    }

    public boolean isFunctionalKeyEvent() {
        return kind == KIND_KEY && codePoint == NOT_A_CODE_POINT;
    }

    /**
     * A text event may carry a panel code as its key code: the text is committed and then that
     * panel is shown. -16 names the main keyboard.
     */
    public boolean isMainKeyboardRequest() {
        return kind == KIND_TEXT && keyCode == -16;
    }

    /** -18 names the text-art panel. */
    public boolean isArtPanelRequest() {
        return kind == KIND_TEXT && keyCode == -18;
    }

    /** -11, -28 and -33 name the emoji panel. */
    public boolean isEmojiPanelRequest() {
        return kind == KIND_TEXT && (keyCode == -11 || keyCode == -28 || keyCode == -33);
    }

    /**
     * Text of a text-like event, or the code point as a string for a printable key.
     */
    public CharSequence getTextToCommit() {
        if (text != null) {
            return text;
        }
        if (codePoint != NOT_A_CODE_POINT) {
            return new String(Character.toChars(codePoint));
        }
        return "";
    }
}
