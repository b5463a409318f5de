/*
 * Orders subtype items by the sort key that LanguageManager gives for each item's language, so
 * locales mapping to the same language compare equal. compare delegates to compareByDisplayName,
 * which does the comparison.
 */
package com.baidu.simeji.settings;

import java.util.Comparator;

import com.baidu.simeji.input.language.LanguageManager;

class SubtypeItemComparator implements Comparator<SubtypeItem> {
    final InputMethodSubtypeSettingActivity activity;

    SubtypeItemComparator(InputMethodSubtypeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(SubtypeItem object1, SubtypeItem object2) {
        return compareByDisplayName(object1, object2);
    }

    public int compareByDisplayName(SubtypeItem item1, SubtypeItem item2) {
        return LanguageManager.getSortKey(LanguageManager.getLanguage(item1.locale))
                .compareTo(LanguageManager.getSortKey(LanguageManager.getLanguage(item2.locale)));
    }
}
