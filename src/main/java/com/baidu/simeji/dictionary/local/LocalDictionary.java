package com.baidu.simeji.dictionary.local;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.common.util.IoUtils;
import com.baidu.simeji.dictionary.download.DictionaryManager2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Main dictionaries on the device: one downloaded to files/dict/<lang>/main.mp3, or one bundled
 * as asset dict/<lang>/main.mp3. English ships bundled, so the keyboard suggests before any
 * download; a downloaded file, being newer, wins over the bundled one.
 */
public class LocalDictionary {
    private static final String DICT_DIR = "dict";
    private static final String MAIN_FILE = "main.mp3";

    public static boolean hasDictionary(Context context, Locale locale) {
        return hasDictionary(context, locale.toString());
    }

    public static boolean hasDictionary(Context context, String locale) {
        InputStream in = openDictionary(context, locale);
        IoUtils.closeQuietly(in);
        return in != null;
    }

    /**
     * Opens the locale's main dictionary; null when the device has none for it.
     */
    public static InputStream openDictionary(Context context, String locale) {
        String lang = getDictLanguage(locale);
        File file = new File(getDictDir(context, lang), MAIN_FILE);
        try {
            if (file.isFile()) {
                return new FileInputStream(file);
            }
            return context.getAssets().open(DICT_DIR + "/" + lang + "/" + MAIN_FILE);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The directory of a dictionary language, where its downloaded and learned files live.
     */
    public static File getDictDir(Context context, String dictLanguage) {
        return new File(context.getFilesDir(), DICT_DIR + File.separator + dictLanguage);
    }

    /**
     * The dictionary language of a locale: the one the dictionary list names for it ("en" for
     * "en_GB", "pt_br" for "pt_BR"), else its lower-cased language code. Locales sharing one
     * dictionary give the same value.
     */
    public static String getDictLanguage(String locale) {
        String prefix = DictionaryManager2.getLangPrefix(locale);
        String lang = DictionaryManager2.findDictEntity(locale, prefix).getLanguage();
        return (TextUtils.isEmpty(lang) ? prefix : lang).toLowerCase(Locale.ROOT);
    }
}
