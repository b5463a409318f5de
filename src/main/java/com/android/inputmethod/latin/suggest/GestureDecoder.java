package com.android.inputmethod.latin.suggest;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardLayout;
import com.android.inputmethod.latin.InputPointers;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;
import com.baidu.simeji.inputview.InputViewController;

import java.util.List;
import java.util.Locale;

/**
 * Finds the word a swipe spelled: the trail becomes the row of letter keys it crossed, and the
 * word is the most frequent dictionary word that starts on the first key, ends on the last one,
 * and whose letters appear in order along the trail.
 */
final class GestureDecoder {
    /** How many words starting with the first letter are tried. */
    private static final int MAX_CANDIDATES = 5000;

    private GestureDecoder() {
    }

    /**
     * @return the word, or null when the trail crossed fewer than two keys or no word fits
     */
    static String decode(InputPointers pointers, DictionaryFacilitator facilitator) {
        if (pointers == null || facilitator == null || pointers.getPointerSize() == 0) {
            return null;
        }
        final KeyboardLayout keyboard = InputViewController.getInstance().getCurrentKeyboard();
        if (keyboard == null) {
            return null;
        }
        final String path = keyPath(pointers, keyboard.getKeys());
        if (path.length() < 2) {
            return null;
        }
        final List<String> candidates = facilitator.getSuggestions(path.substring(0, 1),
                MAX_CANDIDATES);
        String best = null;
        for (String candidate : candidates) {
            final String word = candidate.toLowerCase(Locale.ROOT);
            if (word.length() < 2 || word.charAt(word.length() - 1) != path.charAt(path.length() - 1)) {
                continue;
            }
            if (isSpelledAlong(word, path) && (best == null || word.length() > best.length())) {
                // Candidates come most frequent first, so a later word wins only by being longer:
                // a long trail that fits a long word meant that word.
                best = word;
            }
        }
        return best;
    }

    /**
     * The letter keys under the trail, one letter per key crossed (repeats collapsed).
     */
    private static String keyPath(InputPointers pointers, List<Key> keys) {
        final StringBuilder path = new StringBuilder();
        final int[] xs = pointers.getXCoordinates();
        final int[] ys = pointers.getYCoordinates();
        for (int i = 0; i < pointers.getPointerSize(); i++) {
            final Key key = nearestLetterKey(keys, xs[i], ys[i]);
            if (key == null) {
                continue;
            }
            final char c = Character.toLowerCase((char) key.getCode());
            if (path.length() == 0 || path.charAt(path.length() - 1) != c) {
                path.append(c);
            }
        }
        return path.toString();
    }

    private static Key nearestLetterKey(List<Key> keys, int x, int y) {
        Key nearest = null;
        long nearestDistance = Long.MAX_VALUE;
        for (Key key : keys) {
            final int code = key.getCode();
            if (code <= 0 || code > 0xFFFF || !Character.isLetter(code)) {
                continue;
            }
            final long dx = (key.getX() + key.getWidth() / 2) - x;
            final long dy = (key.getY() + key.getHeight() / 2) - y;
            final long distance = dx * dx + dy * dy;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = key;
            }
        }
        return nearest;
    }

    /**
     * The word's letters (double letters count once) appear in order along the path, the first
     * on its first key.
     */
    private static boolean isSpelledAlong(String word, String path) {
        if (word.charAt(0) != path.charAt(0)) {
            return false;
        }
        int p = 0;
        for (int i = 0; i < word.length(); i++) {
            final char c = word.charAt(i);
            if (i > 0 && c == word.charAt(i - 1)) {
                continue;
            }
            while (p < path.length() && path.charAt(p) != c) {
                p++;
            }
            if (p == path.length()) {
                return false;
            }
        }
        return true;
    }
}
