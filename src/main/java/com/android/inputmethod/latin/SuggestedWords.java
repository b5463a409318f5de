package com.android.inputmethod.latin;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list shown in the suggestion strip. The first entry is the typed word when it is composed;
 * with willAutoCorrect the second entry replaces it when a separator is typed.
 */
public class SuggestedWords {
    public static final int INDEX_OF_AUTO_CORRECTION = 1;

    public static final SuggestedWords EMPTY = new SuggestedWords(
            new ArrayList<SuggestedWordInfo>(0), "", false, false, false, false);

    private final List<SuggestedWordInfo> words;
    public final String typedWord;
    public final boolean typedWordValid;
    public final boolean willAutoCorrect;
    public final boolean isPunctuationSuggestions;
    public final boolean isPrediction;
    /**
     * Set on a list that arrives as a later dictionary update of what is already shown.
     */
    public boolean isDictionaryUpdate;
    /**
     * Extra data the dictionary sends with its result, or null.
     */
    public Bundle extras;

    public SuggestedWords(List<SuggestedWordInfo> words, String typedWord, boolean typedWordValid,
                          boolean willAutoCorrect, boolean isPunctuationSuggestions,
                          boolean isPrediction) {
        this.words = Collections.unmodifiableList(new ArrayList<>(words));
        this.typedWord = typedWord;
        this.typedWordValid = typedWordValid;
        this.willAutoCorrect = willAutoCorrect;
        this.isPunctuationSuggestions = isPunctuationSuggestions;
        this.isPrediction = isPrediction;
    }

    public boolean isEmpty() {
        return words.isEmpty();
    }

    public int size() {
        return words.size();
    }

    public String getWord(int index) {
        return words.get(index).word;
    }

    public SuggestedWordInfo getInfo(int index) {
        return words.get(index);
    }

    @Override
    public String toString() {
        return "SuggestedWords" + words + (willAutoCorrect ? " autocorrect" : "");
    }
}
