package com.baidu.simeji.input.language;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.preferences.PreferencesConstants;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The keyboard languages: the supported ones (res/values/lang.xml), the enabled ones and the
 * installed ones (every language ever added in the settings, enabled or not), kept in the
 * multi-process preferences so the keyboard and the settings screens share them.
 *
 * The enabled list is kept in order of use: the current language is always the last entry. The
 * language pickers show the list reversed, so the current language comes first, and switching to
 * the first entry repeatedly visits every enabled language.
 */
public class LanguageManager {
    public static final String DEFAULT_LOCALE = "en_US";

    private static final String KEY_ENABLED_SUBTYPES = "key_enabled_subtypes";
    private static final String KEY_INSTALLED_SUBTYPES = "key_installed_subtypes";
    private static final String KEY_SUBTYPE_LAYOUT = "key_subtype_layout_";
    private static final String SEPARATOR = ",";

    private static final LanguageManager instance = new LanguageManager();
    /**
     * Supported languages by locale key, in the order of the resource array. Built on first use.
     */
    private static Map<String, DictEntry> supported;

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * The current language as a Locale, e.g. "en_US" gives Locale("en", "US").
     */
    public Locale getLocale() {
        return toLocale(getCurrentSubtype().getLocale());
    }

    /**
     * "pt_BR" or "pt-BR" gives Locale("pt", "BR"). Locale also folds old and new language codes
     * together ("in" and "id"), so comparing Locales finds a language under either code.
     */
    private static Locale toLocale(String code) {
        String[] parts = code.replace('-', '_').split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * The current language key, e.g. "en_US".
     */
    public String getLanguage() {
        return getCurrentSubtype().getLocale();
    }

    private static Context context() {
        return IMEManager.app;
    }

    private static synchronized Map<String, DictEntry> supported() {
        if (supported == null) {
            Resources res = context().getResources();
            String[] locales = res.getStringArray(R.array.language_locales);
            String[] names = res.getStringArray(R.array.language_names);
            String[] layouts = res.getStringArray(R.array.language_layouts);
            Map<String, DictEntry> map = new LinkedHashMap<>();
            for (int i = 0; i < locales.length; i++) {
                map.put(locales[i], new DictEntry(locales[i], names[i], layouts[i].split(SEPARATOR)));
            }
            supported = map;
        }
        return supported;
    }

    /**
     * Every supported language, in the order of the resource array.
     */
    public static List<DictEntry> getAllSubtypes() {
        return new ArrayList<>(supported().values());
    }

    /**
     * Finds a supported language by its key, ignoring case; a bare language code ("en", "pt") or
     * a key with an unknown country gives the first supported language with that code. Null when
     * nothing matches.
     */
    public static DictEntry findByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        Locale wanted = toLocale(code);
        for (DictEntry entry : supported().values()) {
            if (toLocale(entry.getLocale()).equals(wanted)) {
                return entry;
            }
        }
        for (DictEntry entry : supported().values()) {
            if (toLocale(entry.getLocale()).getLanguage().equals(wanted.getLanguage())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The key of the supported language matching a locale or code ("EN_us" and "en" give
     * "en_US"); an unsupported code is returned as given.
     */
    public static String getLanguage(String locale) {
        DictEntry entry = findByCode(locale);
        return entry != null ? entry.getLocale() : locale;
    }

    private static List<DictEntry> readList(String key) {
        String value = SimejiMultiProcessPreference.getStringPreference(context(), key, "");
        List<DictEntry> entries = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (String locale : value.split(SEPARATOR)) {
                DictEntry entry = supported().get(locale);
                if (entry != null && !entries.contains(entry)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    private static void saveList(String key, List<DictEntry> entries) {
        SimejiMultiProcessPreference.saveStringPreference(context(), key,
                TextUtils.join(SEPARATOR, entries));
    }

    /**
     * Saves the enabled list and mirrors its last entry, the current language, into
     * key_current_subtype, which the statistics read.
     */
    private static void saveEnabled(List<DictEntry> enabled) {
        saveList(KEY_ENABLED_SUBTYPES, enabled);
        SimejiMultiProcessPreference.saveStringPreference(context(),
                PreferencesConstants.KEY_CURRENT_SUBTYPE, enabled.get(enabled.size() - 1).getLocale());
    }

    /**
     * The enabled languages, least recently used first and the current one last. Never empty:
     * with nothing stored, English (US) alone is enabled.
     */
    public static List<DictEntry> getEnabledSubtypes() {
        List<DictEntry> enabled = readList(KEY_ENABLED_SUBTYPES);
        if (enabled.isEmpty()) {
            enabled.add(supported().get(DEFAULT_LOCALE));
        }
        return enabled;
    }

    /**
     * Languages added in the settings, in the order they were added. They stay listed in the
     * settings' top section after being disabled.
     */
    public static List<DictEntry> getInstalledSubtypes() {
        List<DictEntry> installed = readList(KEY_INSTALLED_SUBTYPES);
        if (installed.isEmpty()) {
            installed.add(supported().get(DEFAULT_LOCALE));
        }
        return installed;
    }

    public static DictEntry getCurrentSubtype() {
        List<DictEntry> enabled = getEnabledSubtypes();
        return enabled.get(enabled.size() - 1);
    }

    /**
     * Makes the language current by moving it to the end of the enabled list; a language not yet
     * enabled is enabled by this.
     */
    public static synchronized void setCurrentSubtype(DictEntry entry) {
        if (entry == null) {
            return;
        }
        List<DictEntry> enabled = getEnabledSubtypes();
        enabled.remove(entry);
        enabled.add(entry);
        saveEnabled(enabled);
    }

    public static boolean hasMultipleLanguages() {
        return getEnabledSubtypes().size() > 1;
    }

    /**
     * Enables the language and makes it current.
     */
    public static void enableLanguage(String language) {
        setCurrentSubtype(findByCode(language));
    }

    /**
     * The last enabled language is kept: the keyboard always needs one.
     */
    public static synchronized void disableLanguage(String language) {
        List<DictEntry> enabled = getEnabledSubtypes();
        DictEntry entry = findByCode(language);
        if (entry != null && enabled.size() > 1 && enabled.remove(entry)) {
            saveEnabled(enabled);
        }
    }

    public static boolean isAddedLanguage(String locale) {
        return getInstalledSubtypes().contains(findByCode(locale));
    }

    public static synchronized void addLanguage(String locale) {
        DictEntry entry = findByCode(locale);
        List<DictEntry> installed = getInstalledSubtypes();
        if (entry != null && !installed.contains(entry)) {
            installed.add(entry);
            saveList(KEY_INSTALLED_SUBTYPES, installed);
        }
    }

    /**
     * Stores English (US) as the enabled and installed language when nothing is stored yet, so a
     * new install starts with it.
     */
    public static synchronized void initDefaultLanguages() {
        if (readList(KEY_ENABLED_SUBTYPES).isEmpty()) {
            List<DictEntry> defaults = new ArrayList<>(Collections.singletonList(
                    supported().get(DEFAULT_LOCALE)));
            saveEnabled(defaults);
            saveList(KEY_INSTALLED_SUBTYPES, defaults);
        }
    }

    /**
     * The language's own name, e.g. "Deutsch"; an unsupported language gives its key.
     */
    public static String getDisplayName(String language) {
        DictEntry entry = findByCode(language);
        return entry != null ? entry.displayName : language;
    }

    public static String getDisplayName(DictEntry entry) {
        return entry.displayName;
    }

    /**
     * Orders languages by display name, ignoring case.
     */
    public static String getSortKey(String language) {
        return getDisplayName(language).toLowerCase(Locale.ROOT);
    }

    /**
     * The keyboard layouts offered for the language ("QWERTY", "AZERTY", ...); one entry when
     * there is nothing to choose.
     */
    public static String[] getChoices(String language) {
        DictEntry entry = findByCode(language);
        return entry != null ? entry.layouts.clone() : new String[]{"QWERTY"};
    }

    public static void setChoice(String language, String choice) {
        SimejiMultiProcessPreference.saveStringPreference(context(), KEY_SUBTYPE_LAYOUT + language, choice);
    }

    /**
     * The chosen layout of the language, or its first layout when none (or one no longer
     * offered) is stored.
     */
    public static String getSubtitle(DictEntry entry) {
        String choice = SimejiMultiProcessPreference.getStringPreference(context(),
                KEY_SUBTYPE_LAYOUT + entry.getLocale(), null);
        for (String layout : entry.layouts) {
            if (layout.equals(choice)) {
                return layout;
            }
        }
        return entry.layouts[0];
    }

    /**
     * The keyboard's panel starts dictionary downloads with this; the shared callback saves the
     * md5 and broadcasts the finished download like any other dictionary download.
     */
    public static NetworkUtils.DownloadCallbackImpl createDownloadCallback(String language) {
        return DictionaryManager2.downloadCallback;
    }
}
