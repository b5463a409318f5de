package com.baidu.simeji.dictionary;

import android.os.Bundle;

import com.android.inputmethod.latin.SuggestedWords;

/**
 * The dictionaries' answer for one typed text, handed through InputEventHandler's messages to
 * the suggestion strip. A result is shown once: recycle() marks it used, and a recycled result is
 * ignored.
 */
public class DictionaryResult {
    /**
     * What was asked: the text the suggestions were computed for.
     */
    public final Request request;
    private final SuggestedWords suggestions;
    private final Bundle extras;
    private volatile boolean recycled;

    public DictionaryResult(SuggestedWords suggestions, String typedText, Bundle extras) {
        this.request = new Request(typedText);
        this.suggestions = suggestions;
        this.extras = extras;
    }

    public SuggestedWords getSuggestions() {
        return suggestions;
    }

    /**
     * Extra data for the strip, copied onto the suggestions when they replace the shown ones; may
     * be null.
     */
    public Bundle getExtras() {
        return extras;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
    }

    public static class Request {
        private final String text;

        Request(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
