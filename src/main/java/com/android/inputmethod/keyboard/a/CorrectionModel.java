package com.android.inputmethod.keyboard.a;

import android.graphics.Rect;

import com.android.inputmethod.keyboard.Key;

/**
 * Scores the keys near a touch for CorrectionKeyDetector: how close the touch is to each key's
 * centre, and how likely the key's letter is after the character before the cursor. Remembers
 * the last touch and its result, since the same touch is looked up several times.
 */
public class CorrectionModel {
    /**
     * Relative frequency of the letters a-z in English text, in percent.
     */
    private static final float[] LETTER_FREQUENCY = {
            8.2f, 1.5f, 2.8f, 4.3f, 12.7f, 2.2f, 2.0f, 6.1f, 7.0f, 0.15f, 0.77f, 4.0f, 2.4f,
            6.7f, 7.5f, 1.9f, 0.095f, 6.0f, 6.3f, 9.1f, 2.8f, 0.98f, 2.4f, 0.15f, 2.0f, 0.074f};
    private static final String VOWELS = "aeiouy";

    private Key lastKey;
    private int lastX = -1;
    private int lastY = -1;

    public boolean matchesLastTouch(int x, int y) {
        return x == lastX && y == lastY;
    }

    public Key getLastKey() {
        return lastKey;
    }

    public void setLastKey(Key key) {
        lastKey = key;
    }

    public void setLastX(int x) {
        lastX = x;
    }

    public void setLastY(int y) {
        lastY = y;
    }

    /**
     * @return true when the point lies in the box shrunk around its centre by the factor (0.85
     * keeps the inner 85% of its width and height).
     */
    public static boolean isInHitBox(Rect box, int x, int y, float factor) {
        final float halfWidth = box.width() * factor / 2f;
        final float halfHeight = box.height() * factor / 2f;
        return Math.abs(x - box.exactCenterX()) <= halfWidth
                && Math.abs(y - box.exactCenterY()) <= halfHeight;
    }

    /**
     * @return 1 at the key's centre, falling off with the distance measured in key sizes.
     */
    public double getDistanceScore(Key key, int x, int y) {
        final Rect box = key.getHitBox();
        final double dx = (x - box.exactCenterX()) / Math.max(1, box.width());
        final double dy = (y - box.exactCenterY()) / Math.max(1, box.height());
        return Math.exp(-(dx * dx + dy * dy) * 2.0);
    }

    /**
     * @return how likely the key's letter is after the given text: common letters score higher,
     * and a vowel after a consonant (or a consonant after a vowel) more than a repeat of the
     * same kind.
     */
    public double getTextScore(String currentText, Key key) {
        final int code = Character.toLowerCase(key.getCode());
        if (code < 'a' || code > 'z') {
            return 1.0;
        }
        double score = 1.0 + LETTER_FREQUENCY[code - 'a'] / 100.0;
        if (currentText != null && currentText.length() == 1) {
            final char before = currentText.charAt(0);
            if (before >= 'a' && before <= 'z') {
                final boolean vowelBefore = VOWELS.indexOf(before) >= 0;
                final boolean vowelNow = VOWELS.indexOf(code) >= 0;
                score *= vowelBefore != vowelNow ? 1.1 : 1.0;
            }
        }
        return score;
    }
}
