package com.android.inputmethod.keyboard;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.internal.KeyboardBuilder;
import com.baidu.simeji.input.language.DictEntry;
import com.simejikeyboard.R;

/**
 * The keyboards one editor can show (letters in each shift state, symbols, numbers), built on
 * demand from the XMLs for the current language's layout and kept in KeyboardCache.
 */
public final class KeyboardSet {
    private final Context context;
    private final EditorInfo editorInfo;
    private final DictEntry subtype;
    public final int mode;
    private final boolean numberRowEnabled;
    private final int width;
    private final int height;
    private int currentElementId = -1;

    public KeyboardSet(Context context, EditorInfo editorInfo, DictEntry subtype,
                       boolean numberRowEnabled, int width, int height) {
        this.context = context;
        this.editorInfo = editorInfo;
        this.subtype = subtype;
        this.mode = EditorInfoUtils.getInputMode(editorInfo);
        this.numberRowEnabled = numberRowEnabled;
        this.width = width;
        this.height = height;
    }

    /**
     * @return the element the editor starts on: numbers for number, date and time fields, the
     * phone pad for phone fields, letters otherwise.
     */
    public int getBaseElementId() {
        switch (mode) {
            case KeyboardId.MODE_PHONE:
                return KeyboardId.ELEMENT_PHONE;
            case KeyboardId.MODE_NUMBER:
            case KeyboardId.MODE_DATE:
            case KeyboardId.MODE_TIME:
            case KeyboardId.MODE_DATETIME:
                return KeyboardId.ELEMENT_NUMBER;
            default:
                return KeyboardId.ELEMENT_ALPHABET;
        }
    }

    public KeyboardLayout getKeyboard(int elementId) {
        currentElementId = elementId;
        // Only text fields get the number row; numbers and phone pads have digits already.
        final boolean numberRow = numberRowEnabled && getBaseElementId() == KeyboardId.ELEMENT_ALPHABET;
        final KeyboardId id = new KeyboardId(elementId, subtype, mode, editorInfo, numberRow);
        KeyboardLayout keyboard = KeyboardCache.get(id, width, height);
        if (keyboard == null) {
            keyboard = new KeyboardBuilder(context).load(getXmlId(elementId), id, width, height)
                    .build();
            KeyboardCache.put(id, width, height, keyboard);
        }
        return keyboard;
    }

    /**
     * @return true while the keyboard shown is the one the editor started on (letters in any
     * shift state count as letters), so nothing needs resetting.
     */
    public boolean isUnchanged() {
        final int base = getBaseElementId();
        if (base == KeyboardId.ELEMENT_ALPHABET) {
            return currentElementId < KeyboardId.ELEMENT_SYMBOLS;
        }
        return currentElementId == base;
    }

    private int getXmlId(int elementId) {
        switch (elementId) {
            case KeyboardId.ELEMENT_SYMBOLS:
                return R.xml.kbd_symbols;
            case KeyboardId.ELEMENT_SYMBOLS_SHIFTED:
                return R.xml.kbd_symbols_shift;
            case KeyboardId.ELEMENT_PHONE:
                return R.xml.kbd_phone;
            case KeyboardId.ELEMENT_PHONE_SYMBOLS:
                return R.xml.kbd_phone_symbols;
            case KeyboardId.ELEMENT_NUMBER:
                return R.xml.kbd_number;
            default:
                return getAlphabetXmlId();
        }
    }

    /**
     * The letters layout the language names under "KeyboardLayoutSet"; qwerty when it names
     * none.
     */
    private int getAlphabetXmlId() {
        final String layout = subtype == null ? null : subtype.getExtraValue("KeyboardLayoutSet");
        if ("qwertz".equals(layout)) {
            return R.xml.kbd_qwertz;
        } else if ("azerty".equals(layout)) {
            return R.xml.kbd_azerty;
        }
        return R.xml.kbd_qwerty;
    }
}
