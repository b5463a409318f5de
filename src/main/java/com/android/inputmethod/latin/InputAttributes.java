package com.android.inputmethod.latin;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.utils.InputTypeChecks;

/**
 * What the editor's EditorInfo allows: suggestions and auto-correction.
 */
public final class InputAttributes {
    public final int inputType;
    public final boolean isPasswordField;
    /**
     * False for passwords, non-text fields, URIs, e-mail addresses and fields that ask for no
     * suggestions.
     */
    public final boolean shouldShowSuggestions;
    /**
     * Numbers, phone numbers and dates: the strip shows no candidates for them.
     */
    public final boolean isNonTextInput;
    public final boolean noAutoCorrect;

    public InputAttributes(EditorInfo editorInfo, boolean isFullscreenMode) {
        inputType = editorInfo != null ? editorInfo.inputType : InputType.TYPE_NULL;
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        final int flags = inputType & InputType.TYPE_MASK_FLAGS;
        isPasswordField = InputTypeChecks.isPasswordInputType(inputType);
        isNonTextInput = inputClass != InputType.TYPE_CLASS_TEXT;
        final boolean flagNoSuggestions = (flags & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
        final boolean flagAutoComplete = (flags & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0;
        final boolean isEmailOrUri = variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_URI;
        shouldShowSuggestions = !isNonTextInput && !isPasswordField && !isEmailOrUri
                && !flagNoSuggestions && !(flagAutoComplete && isFullscreenMode)
                && variation != InputType.TYPE_TEXT_VARIATION_FILTER;
        noAutoCorrect = !shouldShowSuggestions
                || ((flags & InputType.TYPE_TEXT_FLAG_AUTO_CORRECT) == 0 && flagNoSuggestions);
    }

    public boolean isSameInputType(EditorInfo editorInfo) {
        return editorInfo != null && editorInfo.inputType == inputType;
    }
}
