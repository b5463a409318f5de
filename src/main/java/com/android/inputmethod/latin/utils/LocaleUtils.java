package com.android.inputmethod.latin.utils;

import android.content.Context;

import com.baidu.simeji.input.language.LanguageManager;

/**
 * The keyboard's current language.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * The current keyboard language's key, e.g. "en_US"; the context is not needed by the
     * language store but kept for callers that hand one.
     */
    public static String getLanguage(Context context) {
        return LanguageManager.getInstance().getLanguage();
    }
}
