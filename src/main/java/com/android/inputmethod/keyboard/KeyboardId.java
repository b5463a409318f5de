package com.android.inputmethod.keyboard;

import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.simeji.input.language.DictEntry;

/**
 * Identifies one built keyboard: its language, the editor mode it serves and which element of
 * the set (letters, shifted letters, symbols, numbers) it is.
 */
public final class KeyboardId {
    public static final int MODE_TEXT = 0;
    public static final int MODE_URL = 1;
    public static final int MODE_EMAIL = 2;
    public static final int MODE_IM = 3;
    public static final int MODE_PHONE = 4;
    public static final int MODE_NUMBER = 5;
    public static final int MODE_DATE = 6;
    public static final int MODE_TIME = 7;
    public static final int MODE_DATETIME = 8;

    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ELEMENT_ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int ELEMENT_ALPHABET_SHIFT_LOCKED = 3;
    public static final int ELEMENT_SYMBOLS = 5;
    public static final int ELEMENT_SYMBOLS_SHIFTED = 6;
    public static final int ELEMENT_PHONE = 7;
    public static final int ELEMENT_PHONE_SYMBOLS = 8;
    public static final int ELEMENT_NUMBER = 9;

    public final DictEntry subtype;
    public final int mode;
    public final int elementId;
    public final EditorInfo editorInfo;
    public final int imeAction;
    public final boolean numberRowEnabled;
    private final int hashCode;

    public KeyboardId(int elementId, DictEntry subtype, int mode, EditorInfo editorInfo,
                      boolean numberRowEnabled) {
        this.subtype = subtype;
        this.mode = mode;
        this.elementId = elementId;
        this.editorInfo = editorInfo;
        this.imeAction = editorInfo == null ? EditorInfo.IME_ACTION_NONE
                : getImeAction(editorInfo);
        this.numberRowEnabled = numberRowEnabled;
        this.hashCode = java.util.Arrays.hashCode(new Object[]{elementId, mode, imeAction,
                numberRowEnabled, subtype == null ? null : subtype.getLocale()});
    }

    /**
     * The action the enter key performs; IME_ACTION_NONE when the editor asks for a plain enter.
     */
    private static int getImeAction(EditorInfo editorInfo) {
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }

    public boolean isAlphabetKeyboard() {
        return elementId < ELEMENT_SYMBOLS;
    }

    public boolean isAlphabetShifted() {
        return elementId == ELEMENT_ALPHABET_MANUAL_SHIFTED
                || elementId == ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                || elementId == ELEMENT_ALPHABET_SHIFT_LOCKED;
    }

    public boolean isSymbolsKeyboard() {
        return elementId == ELEMENT_SYMBOLS || elementId == ELEMENT_SYMBOLS_SHIFTED;
    }

    public boolean isNumberKeyboard() {
        return elementId == ELEMENT_PHONE || elementId == ELEMENT_PHONE_SYMBOLS
                || elementId == ELEMENT_NUMBER;
    }

    public boolean passwordInput() {
        return editorInfo != null && InputTypeUtils.isPassword(editorInfo.inputType);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyboardId)) {
            return false;
        }
        KeyboardId id = (KeyboardId) other;
        return id.elementId == elementId && id.mode == mode && id.imeAction == imeAction
                && id.numberRowEnabled == numberRowEnabled
                && TextUtils.equals(id.subtype == null ? null : id.subtype.getLocale(),
                subtype == null ? null : subtype.getLocale());
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public String toString() {
        return "KeyboardId{element=" + elementId + " mode=" + mode + " action=" + imeAction
                + " locale=" + (subtype == null ? null : subtype.getLocale())
                + (numberRowEnabled ? " numberRow" : "") + "}";
    }

    /**
     * Two editors get the same keyboard when their input type, options and private options match,
     * so a restart between them needs no new keyboard.
     */
    public static boolean equivalentEditorInfoForKeyboard(EditorInfo a, EditorInfo b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.inputType == b.inputType && a.imeOptions == b.imeOptions
                && TextUtils.equals(a.privateImeOptions, b.privateImeOptions);
    }

    /**
     * Input type tests used to pick the layout.
     */
    static final class InputTypeUtils {
        static boolean isPassword(int inputType) {
            int variation = inputType & InputType.TYPE_MASK_VARIATION;
            int cls = inputType & InputType.TYPE_MASK_CLASS;
            return (cls == InputType.TYPE_CLASS_TEXT
                    && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                    || (cls == InputType.TYPE_CLASS_NUMBER
                    && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }
}
