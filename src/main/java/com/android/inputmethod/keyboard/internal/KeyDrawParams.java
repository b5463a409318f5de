package com.android.inputmethod.keyboard.internal;

import android.graphics.Typeface;

/**
 * Sizes, colours and typeface the keyboard view draws labels with. Sizes follow the key height of
 * the current layout, colours the current theme.
 */
public final class KeyDrawParams {
    public Typeface typeface = Typeface.DEFAULT;
    public int letterSize;
    public int labelSize;
    public int hintLetterSize;
    public int previewTextSize;

    public int textColor;
    public int functionalTextColor;
    public int hintLetterColor;
    public int previewTextColor;

    /**
     * Alpha the next key's label is drawn with; the view resets it to opaque for every key.
     */
    public int animAlpha = 255;

    public KeyDrawParams() {
    }

    public KeyDrawParams(KeyDrawParams copyFrom) {
        typeface = copyFrom.typeface;
        letterSize = copyFrom.letterSize;
        labelSize = copyFrom.labelSize;
        hintLetterSize = copyFrom.hintLetterSize;
        previewTextSize = copyFrom.previewTextSize;
        textColor = copyFrom.textColor;
        functionalTextColor = copyFrom.functionalTextColor;
        hintLetterColor = copyFrom.hintLetterColor;
        previewTextColor = copyFrom.previewTextColor;
        animAlpha = copyFrom.animAlpha;
    }

    /**
     * Sizes from the key height; a ratio of 0 keeps the current size.
     */
    public void updateSizes(int keyHeight, float letterRatio, float labelRatio, float hintRatio,
                            float previewRatio) {
        if (letterRatio > 0) {
            letterSize = (int) (keyHeight * letterRatio);
        }
        if (labelRatio > 0) {
            labelSize = (int) (keyHeight * labelRatio);
        }
        if (hintRatio > 0) {
            hintLetterSize = (int) (keyHeight * hintRatio);
        }
        if (previewRatio > 0) {
            previewTextSize = (int) (keyHeight * previewRatio);
        }
    }
}
