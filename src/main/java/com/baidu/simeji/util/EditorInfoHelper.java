/*
 * Works out three editor flags from the current editor and language each time refreshEditorFlags
 * runs. These are whether the target app is in a fixed list, whether suggestions are allowed, and
 * whether the language gets a Latin layout. The flags are static and shared by every caller, and
 * each refresh overwrites them. isSuggestionEnabled reads the last computed value.
 */
package com.baidu.simeji.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.EditorInfoUtils;
import com.android.inputmethod.latin.utils.InputTypeChecks;
import com.baidu.simeji.input.language.LanguageManager;

public class EditorInfoHelper {
    /**
     * All three start false and keep their last values until the next refresh with a non-null
     * context and editor.
     */
    private static boolean socialAppEditor = false;
    private static boolean suggestionEnabled = false;
    private static boolean latinLayoutEnabled = false;

    public static void refreshEditorFlags(Context context, EditorInfo editorInfo) {
        if (context == null || editorInfo == null) {
            return;
        }
        // One language code is fetched and passed to both language-dependent updates, so they
        // agree.
        String language = LanguageManager.getInstance().getLanguage();
        updateSocialAppFlag(editorInfo);
        updateSuggestionFlag(language, editorInfo);
        updateLatinFlag(language, editorInfo);
    }

    private static void updateSocialAppFlag(EditorInfo editorInfo) {
        int type = EditorInfoUtils.getInputMode(editorInfo);
        String pkg = editorInfo.packageName;
        // Because && binds tighter than ||, the input-mode test (0 or 3) applies only to the first
        // package. Every other listed package matches in any mode. The last package also needs
        // suggestions to be allowed.
        if (!TextUtils.isEmpty(pkg) && ((type == 0 || type == 3) && pkg.equals("com.facebook.katana") ||
                pkg.equals("com.twitter.android") || pkg.equals("com.pinterest") ||
                pkg.equals("com.linkedin.android") || pkg.equals("com.tinder") ||
                pkg.equals("com.Slack") || pkg.equals("com.zhiliaoapp.musically") ||
                pkg.equals("co.vine.android") ||
                pkg.equals("com.snapchat.android") ||
                pkg.equals("com.facebook.orca") || pkg.equals("com.google.android.apps.messaging") ||
                pkg.equals("com.google.android.talk") || pkg.equals("com.skype.raider") || pkg.equals("com.skype.polaris") || pkg.equals("com.whatsapp") || (pkg.equals("kik.android") && !InputTypeChecks.isNoSuggestionInput(editorInfo)))) {
            socialAppEditor = true;
        } else {
            socialAppEditor = false;
        }
    }

    private static void updateSuggestionFlag(String lang, EditorInfo editorInfo) {
        int type = EditorInfoUtils.getInputMode(editorInfo);
        // Suggestions need input mode 0 or 3, a language code containing none of the listed
        // fragments, and an editor that is not sensitive, no-suggestion or restricted.
        if ((type == 0 || type == 3) &&
                (!lang.contains("th")
                        && !lang.contains("uk")
                        && !lang.contains("ru")
                        && !lang.contains("ar")
                        && !lang.contains("mr_IN")
                        && !lang.contains("hi")
                        && !lang.contains("ta_IN")
                        && !lang.contains("bn_IN")
                        && !lang.contains("ml_IN"))
                && (!InputTypeChecks.isSensitiveInput(editorInfo)
                && !InputTypeChecks.isNoSuggestionInput(editorInfo)
                && !InputTypeChecks.isRestrictedInput(editorInfo))) {
            suggestionEnabled = true;
        } else {
            suggestionEnabled = false;
        }
    }

    private static void updateLatinFlag(String lang, EditorInfo editorInfo) {
        // Uses the same fragment list as the suggestion check; any match turns the Latin layout
        // off.
        if (lang.contains("th") || lang.contains("uk") || lang.contains("ru") || lang.contains("ar")
                || lang.contains("mr_IN") || lang.contains("hi") || lang.contains("ta_IN")
                || lang.contains("bn_IN") || lang.contains("ml_IN")) {
            latinLayoutEnabled = false;
        } else {
            latinLayoutEnabled = true;
        }
    }

    public static boolean isSuggestionEnabled() {
        return suggestionEnabled;
    }

}
