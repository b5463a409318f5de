package com.android.inputmethod.latin.personalization;

import android.content.Context;

import com.baidu.simeji.util.LogUtils;

import java.io.File;

/**
 * Learned words live per language in files/dict/&lt;lang&gt;/user.txt.
 */
public final class PersonalizationHelper {
    private static final String TAG = PersonalizationHelper.class.getSimpleName();
    private static final String USER_HISTORY_FILE = "user.txt";

    private PersonalizationHelper() {
    }

    /**
     * Deletes the learned words of every language, e.g. when the user turns personalized
     * suggestions off.
     */
    public static void removeAllPersonalization(Context context) {
        final File[] languages = new File(context.getFilesDir(), "dict").listFiles();
        if (languages == null) {
            return;
        }
        for (File language : languages) {
            final File userHistory = new File(language, USER_HISTORY_FILE);
            if (userHistory.exists() && !userHistory.delete()) {
                LogUtils.debugTagged(TAG, "could not delete " + userHistory);
            }
        }
    }
}
