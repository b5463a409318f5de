package com.android.inputmethod.latin.utils;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * Tests on an editor's input type.
 */
public final class InputTypeChecks {
    private InputTypeChecks() {
    }

    /**
     * Fields the user would not want remembered or offered words for: passwords and the
     * non-text classes (numbers, phone numbers, dates and times).
     */
    public static boolean isPrivateInputType(int inputType) {
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        if (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME) {
            return true;
        }
        return isPasswordInputType(inputType);
    }

    public static boolean isPasswordInputType(int inputType) {
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        if (inputClass == InputType.TYPE_CLASS_TEXT) {
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        }
        return inputClass == InputType.TYPE_CLASS_NUMBER
                && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    /**
     * Text fields show the letter keyboard, which gets the number row when the user turned it on;
     * number and phone fields show their own number keyboards instead.
     */
    public static boolean isNumberRowInput(int inputType) {
        return (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT;
    }

    /**
     * The editor asks for no suggestions, or is not a text field at all.
     */
    public static boolean isNoSuggestionInput(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return true;
        }
        final int inputType = editorInfo.inputType;
        if ((inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
            return true;
        }
        return (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
    }

    /**
     * Passwords.
     */
    public static boolean isSensitiveInput(EditorInfo editorInfo) {
        return editorInfo != null && isPasswordInputType(editorInfo.inputType);
    }

    /**
     * Addresses and filters, where free words make no sense: e-mail, URI and list filters.
     */
    public static boolean isRestrictedInput(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return false;
        }
        final int inputType = editorInfo.inputType;
        if ((inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
            return false;
        }
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_URI
                || variation == InputType.TYPE_TEXT_VARIATION_FILTER;
    }
}
