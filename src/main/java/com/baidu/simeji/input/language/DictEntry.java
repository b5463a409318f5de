package com.baidu.simeji.input.language;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * One keyboard language: its locale key ("en_US", "de", ...), its display name and the keyboard
 * layouts a user can choose for it. Entries are equal when their locale keys are.
 */
public class DictEntry {
    /**
     * Extra key whose value names the keyboard layout to load, in lower case ("qwerty").
     */
    public static final String EXTRA_KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";

    private final String locale;
    final String displayName;
    /**
     * Layout names as shown to the user ("QWERTY"); the first one is the default.
     */
    final String[] layouts;

    DictEntry(String locale, String displayName, String[] layouts) {
        this.locale = locale;
        this.displayName = displayName;
        this.layouts = layouts;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * The layout extra follows the user's choice stored by LanguageManager. No language here
     * combines keys, so "CombiningRules" and every other key give null.
     */
    public String getExtraValue(String key) {
        if (EXTRA_KEYBOARD_LAYOUT_SET.equals(key)) {
            return LanguageManager.getSubtitle(this).toLowerCase(Locale.ROOT);
        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("locale", locale);
            json.put("layout", getExtraValue(EXTRA_KEYBOARD_LAYOUT_SET));
        } catch (JSONException e) {
            // Both values are plain strings, so put cannot fail here.
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DictEntry && ((DictEntry) o).locale.equals(locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    @Override
    public String toString() {
        return locale;
    }
}
