package com.android.inputmethod.latin;

/**
 * Tests on key codes. Printable keys carry their Unicode code point; functional keys carry
 * negative codes (shift -1, delete -5, ...).
 */
public final class CodePointUtils {
    public static final int CODE_ENTER = '\n';
    public static final int CODE_TAB = '\t';
    public static final int CODE_SPACE = ' ';
    public static final int CODE_PERIOD = '.';
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_OUTPUT_TEXT = -4;
    public static final int CODE_DELETE = -5;
    public static final int CODE_SHIFT_ENTER = -8;
    public static final int CODE_ACTION_NEXT = -9;
    public static final int CODE_ACTION_PREVIOUS = -10;
    public static final int CODE_SHIFT_NON_ALPHABET = -13;

    private CodePointUtils() {
    }

    /**
     * Only real letters count; space, digits and punctuation do not.
     */
    public static boolean isLetterCode(int code) {
        return code > 0 && Character.isLetter(code);
    }

    /**
     * Functional keys and "no code" (0 and below) are not characters.
     */
    public static boolean isFunctionalCode(int code) {
        return code <= 0;
    }

    public static boolean isDigitCode(int code) {
        return code > 0 && Character.isDigit(code);
    }

    /**
     * Printable characters that are neither letters, digits nor white space.
     */
    public static boolean isSymbolCode(int code) {
        return code > CODE_SPACE && !Character.isLetterOrDigit(code) && !Character.isWhitespace(code);
    }

    /**
     * Readable form of a code for logs and statistics: the character itself, or its name for
     * white space and functional keys.
     */
    public static String printableCode(int code) {
        switch (code) {
            case CODE_SHIFT:
                return "shift";
            case CODE_CAPSLOCK:
                return "capslock";
            case CODE_SWITCH_ALPHA_SYMBOL:
                return "symbol";
            case CODE_OUTPUT_TEXT:
                return "text";
            case CODE_DELETE:
                return "delete";
            case CODE_ENTER:
                return "enter";
            case CODE_TAB:
                return "tab";
            case CODE_SPACE:
                return "space";
            default:
                break;
        }
        if (code < CODE_SPACE) {
            return String.format("code(%d)", code);
        }
        return new String(Character.toChars(code));
    }
}
