/*
 * Mutable row model for one language in the subtype list, built from a DictEntry. The constructor
 * sets the display text through LanguageManager and resets the download state. SubtypeAdapter then
 * reads the public fields on each bind. Equality compares only the locale.
 */
package com.baidu.simeji.settings;

import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;

public class SubtypeItem {

    public String locale;
    public String title;
    public String subtitle;

    public boolean enabled;
    public boolean singleDict;
    public int event;
    public int status;
    public int percent;

    public boolean googleDicExists;
    public boolean sysDicExists;
    public boolean emojiDicExists;
    /** Current language in the keyboard's language panel. */
    public boolean selected;
    /** Locale of the row as the keyboard's language panel names it. */
    public String languageCode;
    /** Names the dictionary in download statistics. */
    public String dictName;

    public String googleDicMd5;
    public String sysDicMd5;
    public String emojiDicMd5;

    public SubtypeItem(DictEntry dictEntry) {
        enabled = false;
        // -1 matches none of the explicit status cases in SubtypeAdapter.onBindViewHolder, so a
        // new item is drawn by the default branch from enabled and the dictionary flags.
        status = -1;
        percent = 0;
        googleDicExists = false;
        sysDicExists = false;
        emojiDicExists = false;

        locale = dictEntry.getLocale();
        title = LanguageManager.getDisplayName(dictEntry);
        subtitle = LanguageManager.getSubtitle(dictEntry);

        String[] dicFiles = LanguageManager.getChoices(dictEntry.getLocale());
        // True when the language offers exactly one layout. The adapter hides the subtitle for
        // such rows.
        singleDict = dicFiles.length == 1;
        // dictName starts as the locale; languageCode and selected keep their defaults.
        dictName = locale;
    }

    /**
     * Two items are equal when their locales are equal, whatever their other fields; any argument
     * that is not a SubtypeItem gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof SubtypeItem) {
            SubtypeItem temp = (SubtypeItem) o;
            return temp.locale.equals(this.locale);
        }
        return false;
    }

    /**
     * Debug text covering all fields except subtitle, singleDict, selected, languageCode and
     * dictName; the label isDownload names the status field.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("local : " + locale + ", ");
        builder.append("title : " + title + ", ");
        builder.append("isEnable : " + enabled + ", ");
        builder.append("event : " + event + ", ");
        builder.append("isDownload : " + status + ", ");
        builder.append("percent : " + percent + ", ");
        builder.append("isGoogleDicExist : " + googleDicExists + ", ");
        builder.append("isSysDicExist : " + sysDicExists + ", ");
        builder.append("isEmojiExist : " + emojiDicExists + ", ");
        builder.append("googleDicMd5 : " + googleDicMd5 + ", ");
        builder.append("sysDicMd5 : " + sysDicMd5 + ", ");
        builder.append("emojiDicMd5 : " + emojiDicMd5);
        return builder.toString();
    }
}
