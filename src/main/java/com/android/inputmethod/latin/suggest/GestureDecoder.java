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
 * words that start on the first key, end on the last one and whose letters appear in order along
 * the trail are candidates. Of these the word whose key path (the line through its keys' centres)
 * runs closest to the trail wins, the more frequent one on a tie.
 */
final class GestureDecoder {
    /** How many words starting with the first letter are tried. */
    private static final int MAX_CANDIDATES = 5000;
    /** The trail and a word's key path are compared at this many points, evenly spaced along each. */
    private static final int SAMPLES = 32;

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
        final float[] trail = resample(pointers.getXCoordinates(), pointers.getYCoordinates(),
                pointers.getPointerSize());
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String candidate : candidates) {
            final String word = candidate.toLowerCase(Locale.ROOT);
            if (word.length() < 2 || word.charAt(word.length() - 1) != path.charAt(path.length() - 1)
                    || !isSpelledAlong(word, path)) {
                continue;
            }
            // Candidates come most frequent first, so a later word wins only by lying closer.
            final double distance = distance(trail, wordPath(word, keyboard.getKeys()));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = word;
            }
        }
        return best;
    }

    /**
     * The word's key path: the centres of its letters' keys, resampled.
     */
    private static float[] wordPath(String word, List<Key> keys) {
        final int[] xs = new int[word.length()];
        final int[] ys = new int[word.length()];
        for (int i = 0; i < word.length(); i++) {
            for (Key key : keys) {
                if (Character.toLowerCase(key.getCode()) == word.charAt(i)) {
                    xs[i] = key.getX() + key.getWidth() / 2;
                    ys[i] = key.getY() + key.getHeight() / 2;
                    break;
                }
            }
        }
        return resample(xs, ys, word.length());
    }

    /**
     * SAMPLES points evenly spaced along the line through the given points (two or more), as
     * x, y pairs.
     */
    private static float[] resample(int[] xs, int[] ys, int size) {
        double length = 0;
        for (int i = 1; i < size; i++) {
            length += segmentLength(xs, ys, i);
        }
        final float[] points = new float[SAMPLES * 2];
        int segment = 1;
        double walked = 0;
        for (int n = 0; n < SAMPLES; n++) {
            final double at = length * n / (SAMPLES - 1);
            while (segment < size - 1 && walked + segmentLength(xs, ys, segment) < at) {
                walked += segmentLength(xs, ys, segment);
                segment++;
            }
            final double part = segmentLength(xs, ys, segment);
            final double t = part > 0 ? Math.min(1, (at - walked) / part) : 0;
            points[2 * n] = (float) (xs[segment - 1] + (xs[segment] - xs[segment - 1]) * t);
            points[2 * n + 1] = (float) (ys[segment - 1] + (ys[segment] - ys[segment - 1]) * t);
        }
        return points;
    }

    private static double segmentLength(int[] xs, int[] ys, int end) {
        return Math.hypot(xs[end] - xs[end - 1], ys[end] - ys[end - 1]);
    }

    /**
     * The mean distance between the points of two resampled lines taken in order, each line moved
     * to its centre: a finger that lands a little off every key (the keyboard's vertical
     * correction shifts the whole trail) still traces its word's shape.
     */
    private static double distance(float[] a, float[] b) {
        double dx = 0;
        double dy = 0;
        for (int i = 0; i < a.length; i += 2) {
            dx += (a[i] - b[i]) / SAMPLES;
            dy += (a[i + 1] - b[i + 1]) / SAMPLES;
        }
        double sum = 0;
        for (int i = 0; i < a.length; i += 2) {
            sum += Math.hypot(a[i] - b[i] - dx, a[i + 1] - b[i + 1] - dy);
        }
        return sum / SAMPLES;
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
