package com.android.inputmethod.latin.suggestions;

/**
 * Access to the suggestion strip for the input logic and the keyboard view.
 */
public interface SuggestionStripController {
    /**
     * Shows the neutral strip: no candidates.
     */
    void clear();
}
