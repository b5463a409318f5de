package com.android.inputmethod.latin.utils;

import android.content.Context;

import com.baidu.simeji.input.language.DictEntry;

import java.util.Locale;

/**
 * Locale facts about keyboard languages.
 */
public final class SubtypeLocaleUtils {
    private static Context context;

    private SubtypeLocaleUtils() {
    }

    /**
     * Keeps the application context for later lookups; called once when the IME is created.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Languages written right to left: Arabic, Persian, Urdu and Hebrew.
     */
    public static boolean isRtlLanguage(Locale locale) {
        if (locale == null) {
            return false;
        }
        switch (locale.getLanguage()) {
            case "ar":
            case "fa":
            case "ur":
            case "he":
            case "iw":
                return true;
            default:
                return false;
        }
    }

    public static boolean isRtlLanguage(DictEntry subtype) {
        if (subtype == null) {
            return false;
        }
        return isRtlLanguage(new Locale(subtype.getLocale().split("_")[0]));
    }
}
