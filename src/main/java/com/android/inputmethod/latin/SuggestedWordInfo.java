package com.android.inputmethod.latin;

/**
 * One candidate of the suggestion strip: the word, its score and where it came from.
 */
public class SuggestedWordInfo {
    /** The word exactly as the user typed it. */
    public static final int KIND_TYPED = 0;
    /** A completion or correction of the typed word. */
    public static final int KIND_CORRECTION = 1;

    public static final int MAX_SCORE = Integer.MAX_VALUE;

    public final String word;
    public final int score;
    public final int kind;

    public SuggestedWordInfo(String word, int score, int kind) {
        this.word = word;
        this.score = score;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return word;
    }
}
