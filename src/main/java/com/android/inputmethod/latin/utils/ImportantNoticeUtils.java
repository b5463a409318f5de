package com.android.inputmethod.latin.utils;

import android.content.Context;

import com.baidu.simeji.preferences.SimejiPreference;

/**
 * The strip's one notice is the language-switch guide: once prepared (a second language was
 * enabled) and until it has been shown, the strip must stay up to carry it.
 */
public final class ImportantNoticeUtils {
    private ImportantNoticeUtils() {
    }

    public static boolean shouldShowImportantNotice(Context context) {
        return SimejiPreference.getBooleanPreference(context,
                "key_guide_keyboard_language_switch_prepare", false)
                && !SimejiPreference.getBooleanPreference(context,
                "key_guide_keyboard_language_switch", false);
    }
}
