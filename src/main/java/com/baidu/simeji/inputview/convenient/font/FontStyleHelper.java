package com.baidu.simeji.inputview.convenient.font;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.preferences.PreferenceHelper;

/**
 * The font panel's styles: each maps the Latin letters and digits to a styled Unicode alphabet.
 * The chosen index is kept in "key_candidatemushroom_font"; typed text goes through styleText.
 */
public class FontStyleHelper {

    /**
     * Names shown in the font panel, each written in its own style; the index is the style.
     */
    public static final String[] FONT_NAMES = {
            "Normal",
            "\uD835\uDC01\uD835\uDC28\uD835\uDC25\uD835\uDC1D",
            "\uD835\uDC3C\uD835\uDC61\uD835\uDC4E\uD835\uDC59\uD835\uDC56\uD835\uDC50",
            "\uD835\uDCE2\uD835\uDCEC\uD835\uDCFB\uD835\uDCF2\uD835\uDCF9\uD835\uDCFD",
            "\uD835\uDD09\uD835\uDD2F\uD835\uDD1E\uD835\uDD28\uD835\uDD31\uD835\uDD32\uD835\uDD2F",
            "\uD835\uDD3B\uD835\uDD60\uD835\uDD66\uD835\uDD53\uD835\uDD5D\uD835\uDD56",
            "\uD835\uDE7C\uD835\uDE98\uD835\uDE97\uD835\uDE98",
            "\u24B8\u24D8\u24E1\u24D2\u24DB\u24D4"
    };

    /**
     * Per style: first code point of 'A', of 'a' and of '0' (0 = letters or digits unchanged).
     */
    private static final int[][] BASES = {
            {0, 0, 0},
            {0x1D400, 0x1D41A, 0x1D7CE},
            {0x1D434, 0x1D44E, 0},
            {0x1D4D0, 0x1D4EA, 0},
            {0x1D504, 0x1D51E, 0},
            {0x1D538, 0x1D552, 0x1D7D8},
            {0x1D670, 0x1D68A, 0x1D7F6},
            {0x24B6, 0x24D0, 0}
    };

    /**
     * Letters Unicode keeps outside the styled blocks (the letterlike symbols), as {style, char,
     * code point}.
     */
    private static final int[][] EXCEPTIONS = {
            {2, 'h', 0x210E},
            {4, 'C', 0x212D}, {4, 'H', 0x210C}, {4, 'I', 0x2111}, {4, 'R', 0x211C}, {4, 'Z', 0x2128},
            {5, 'C', 0x2102}, {5, 'H', 0x210D}, {5, 'N', 0x2115}, {5, 'P', 0x2119}, {5, 'Q', 0x211A},
            {5, 'R', 0x211D}, {5, 'Z', 0x2124}
    };

    /**
     * -1 until first read from the preference.
     */
    private static volatile int selected = -1;

    public static void selectFontStyle(int style) {
        selected = (style >= 0 && style < FONT_NAMES.length) ? style : 0;
    }

    public static int getFontStyle() {
        if (selected < 0) {
            selectFontStyle(PreferenceHelper.getIntPreference(IMEManager.app, "key_candidatemushroom_font", 0));
        }
        return selected;
    }

    /**
     * Returns the text in the chosen style; characters other than A-Z, a-z and 0-9 pass unchanged.
     */
    public static String styleText(CharSequence text) {
        int style = getFontStyle();
        if (style == 0 || text == null) {
            return text == null ? null : text.toString();
        }
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            sb.appendCodePoint(styleChar(style, text.charAt(i)));
        }
        return sb.toString();
    }

    private static int styleChar(int style, char c) {
        for (int[] e : EXCEPTIONS) {
            if (e[0] == style && e[1] == c) {
                return e[2];
            }
        }
        int[] base = BASES[style];
        if (c >= 'A' && c <= 'Z' && base[0] != 0) {
            return base[0] + (c - 'A');
        }
        if (c >= 'a' && c <= 'z' && base[1] != 0) {
            return base[1] + (c - 'a');
        }
        if (c >= '0' && c <= '9' && base[2] != 0) {
            return base[2] + (c - '0');
        }
        return c;
    }
}
