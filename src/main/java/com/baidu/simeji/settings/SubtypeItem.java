package com.baidu.simeji.settings;

import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;

/**
 * One language row of the subtype settings list, built from a dictionary entry. Its identity is
 * its locale alone.
 */
public class SubtypeItem {

    public String local;
    public String title;
    public String subtitle;

    public boolean enabled;
    public boolean singleDict;
    public int event;
    public int downloadState;
    public int percent;

    public boolean googleDicExists;
    public boolean sysDicExists;
    public boolean emojiDicExists;

    public String googleDicMd5;
    public String sysDicMd5;
    public String emojiDicMd5;

    public SubtypeItem(DictEntry dictEntry) {
        enabled = false;
        // -1 matches no case in SubtypeAdapter's state switch. The row is then drawn from enabled,
        // the dictionary-exists flags and the MD5 fields.
        downloadState = -1;
        percent = 0;
        googleDicExists = false;
        sysDicExists = false;
        emojiDicExists = false;

        local = dictEntry.getLocale();
        title = LanguageManager.getTitle(dictEntry);
        subtitle = LanguageManager.getSubtitle(dictEntry);

        String[] dicFiles = LanguageManager.getDictFiles(dictEntry);
        // True when the entry has exactly one dictionary file. The adapter hides the subtitle for
        // such rows.
        singleDict = dicFiles.length == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        // Only local is compared, so two items with the same locale are equal even if their
        // download state differs.
        if (o instanceof SubtypeItem) {
            SubtypeItem temp = (SubtypeItem) o;
            return temp.local.equals(this.local);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("local : " + local + ", ");
        builder.append("title : " + title + ", ");
        builder.append("isEnable : " + enabled + ", ");
        builder.append("event : " + event + ", ");
        builder.append("isDownload : " + downloadState + ", ");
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
