/*
 * getKeyAt first asks the distance-based parent for a key, and only when this detector is active
 * and that key has background type 1 does findNearestKey rescore the keys near the touch. Scoring
 * multiplies a CorrectionModel distance score by a text score built from the lowercased character
 * before the cursor, read through the IME connection. The model also remembers the last touch
 * point and its key, so a repeated lookup at the same point skips rescoring.
 */
package com.android.inputmethod.keyboard.a;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardLayout;
import com.android.inputmethod.latin.TextBeforeCursorProvider;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;

/**
 * Re-resolves touches on keys of background type 1 by scoring the nearby keys
 * on their distance and on the character before the cursor.
 */
public class CorrectionKeyDetector extends DistanceKeyDetector {

    private CorrectionModel correctionModel;

    private boolean slidingActive;

    public CorrectionKeyDetector(float keyHysteresisDistance, float keyHysteresisDistanceForSlidingModifier) {
        super(keyHysteresisDistance, keyHysteresisDistanceForSlidingModifier);
    }

    @Override
    public void setKeyboardGeometry(KeyboardLayout keyboard, float keyWidth, float keyHeight, int keyTextSize) {
        super.setKeyboardGeometry(keyboard, keyWidth, keyHeight, keyTextSize);
        // Active only when keyTextSize is 1, while the parent enables its own sliding only for 0,
        // so the two adjustments never apply together.
        slidingActive = keyTextSize == 1;
    }

    /**
     * Returns the single character before the cursor in lower case, or an empty string when there
     * is no IME, no connection, or the text is not exactly one character long.
     */
    private String getCurrentWord() {
        String currentChar = "";
        SimejiIME ime = InputViewController.getInstance().getIme();
        if (ime != null) {
            TextBeforeCursorProvider textProvider = ime.getConnection();
            if (textProvider != null) {
                CharSequence text = textProvider.getTextBeforeCursor(1, 0);
                if (text != null && text.length() == 1) {
                    currentChar = text.toString().toLowerCase();
                }
            }
        }
        return currentChar;
    }

    private Key findNearestKey(int x, int y) {
        KeyboardLayout keyboard = getKeyboard();
        Key key;
        if (keyboard != null) {
            if (correctionModel == null) {
                correctionModel = new CorrectionModel();
            }
            // A null cached key never counts as a hit, so a lookup that found nothing is always
            // recomputed.
            if (correctionModel.matchesLastTouch(x, y) && correctionModel.getLastKey() != null) {
                key = correctionModel.getLastKey();
            } else {
                key = null;
                int column = getColumnIndex(x);
                int row = getRowIndex(y);
                // Double.MIN_VALUE is the smallest positive double, so a key scoring zero or below
                // is never picked by score and the result can stay null.
                double maxScore = Double.MIN_VALUE;
                String currentText = getCurrentWord();
                for (Key k : keyboard.getKeysNear(column, row)) {
                    // A key whose hit box contains the point at factor 0.85 wins at once, before
                    // any scoring.
                    if (CorrectionModel.isInHitBox(k.getHitBox(), column, row, 0.85F)) {
                        key = k;
                        break;
                    }
                    double score = correctionModel.getDistanceScore(k, column, row) * correctionModel.getTextScore(currentText, k);
                    if (!(score <= maxScore)) {
                        maxScore = score;
                        key = k;
                    }
                }
                correctionModel.setLastKey(key);
                correctionModel.setLastX(x);
                correctionModel.setLastY(y);
            }
        } else {
            key = null;
        }
        return key;
    }

    @Override
    public Key getKeyAt(int x, int y) {
        Key key = super.getKeyAt(x, y);
        return (slidingActive && key != null && key.getKeyBackgroundType() == 1) ? findNearestKey(x, y) : key;
    }
}
