package com.android.inputmethod.latin;

import android.text.TextUtils;

import com.android.inputmethod.latin.editor.EditorState;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the dictionaries' candidates for the word being composed into the strip's list: the typed
 * word first, then the auto-correction (when there is one), then the other candidates.
 */
public class Suggest {
    public static final int MAX_SUGGESTIONS = 18;
    /**
     * At or above this threshold (the aggressive modes) the best candidate replaces an unknown
     * word even when the dictionary offers no correction of its own.
     */
    private static final float AGGRESSIVE_THRESHOLD = 0.5f;

    private final DictionaryFacilitator facilitator;
    private float autoCorrectionThreshold;

    public Suggest(DictionaryFacilitator facilitator) {
        this.facilitator = facilitator;
    }

    /**
     * The locale the dictionaries are loaded for.
     */
    public Locale getLocale() {
        return facilitator.getLocale();
    }

    public void setAutoCorrectionThreshold(float threshold) {
        autoCorrectionThreshold = threshold;
    }

    /**
     * The strip's list for the composed word. Without a composed word there is nothing to offer.
     */
    public SuggestedWords getSuggestedWords(WordComposer composer, EditorState settings) {
        final String typedWord = composer.getTypedWord();
        if (TextUtils.isEmpty(typedWord)) {
            return SuggestedWords.EMPTY;
        }
        final List<String> candidates = facilitator.getSuggestions(typedWord, MAX_SUGGESTIONS);
        final boolean typedWordValid = facilitator.isValidWord(typedWord)
                || facilitator.isValidWord(typedWord.toLowerCase(Locale.ROOT));
        final String autoCorrection = getAutoCorrection(typedWord, typedWordValid, candidates,
                settings, composer);
        final ArrayList<SuggestedWordInfo> words = new ArrayList<>();
        words.add(new SuggestedWordInfo(typedWord, SuggestedWordInfo.MAX_SCORE,
                SuggestedWordInfo.KIND_TYPED));
        if (autoCorrection != null) {
            words.add(new SuggestedWordInfo(autoCorrection, SuggestedWordInfo.MAX_SCORE - 1,
                    SuggestedWordInfo.KIND_CORRECTION));
        }
        int score = MAX_SUGGESTIONS;
        for (String candidate : candidates) {
            if (!contains(words, candidate)) {
                words.add(new SuggestedWordInfo(candidate, score--, SuggestedWordInfo.KIND_CORRECTION));
            }
        }
        return new SuggestedWords(words, typedWord, typedWordValid, autoCorrection != null,
                false, false);
    }

    /**
     * The word that replaces the typed word when a separator commits it, or null.
     */
    public String getAutoCorrection(WordComposer composer, EditorState settings) {
        final String typedWord = composer.getTypedWord();
        if (TextUtils.isEmpty(typedWord)) {
            return null;
        }
        final boolean typedWordValid = facilitator.isValidWord(typedWord)
                || facilitator.isValidWord(typedWord.toLowerCase(Locale.ROOT));
        return getAutoCorrection(typedWord, typedWordValid, null, settings, composer);
    }

    private String getAutoCorrection(String typedWord, boolean typedWordValid,
                                     List<String> candidates, EditorState settings,
                                     WordComposer composer) {
        if (typedWordValid || !settings.autoCorrectionEnabledPerUserSettings
                || settings.inputAttributes.noAutoCorrect || composer.hasDigits()
                || composer.isBatchMode()) {
            return null;
        }
        String correction = facilitator.getAutoCorrection(typedWord);
        if (correction == null && autoCorrectionThreshold >= AGGRESSIVE_THRESHOLD) {
            if (candidates == null) {
                candidates = facilitator.getSuggestions(typedWord, MAX_SUGGESTIONS);
            }
            if (!candidates.isEmpty()) {
                correction = candidates.get(0);
            }
        }
        if (correction != null && correction.equals(typedWord)) {
            return null;
        }
        return correction;
    }

    private static boolean contains(List<SuggestedWordInfo> words, String word) {
        for (SuggestedWordInfo info : words) {
            if (info.word.equals(word)) {
                return true;
            }
        }
        return false;
    }
}
