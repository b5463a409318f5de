package com.norroro.rammaster.widget.fonttextview;

import android.graphics.Typeface;

/**
 * The booster's typefaces by number.
 */
public class TypefaceProvider {
    /** Light, regular, medium, bold and the thin number face. */
    private static final String[] FAMILIES = {
        "sans-serif-light", "sans-serif", "sans-serif-medium", "sans-serif", "sans-serif-thin"
    };

    public static Typeface getTypeface(int index) {
        int style = index == 3 ? Typeface.BOLD : Typeface.NORMAL;
        return Typeface.create(FAMILIES[index], style);
    }
}
