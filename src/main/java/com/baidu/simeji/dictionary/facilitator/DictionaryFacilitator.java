package com.baidu.simeji.dictionary.facilitator;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.simeji.common.util.IoUtils;
import com.baidu.simeji.common.util.MainThreadHandler;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.dictionary.engine.UserDictionary;
import com.baidu.simeji.dictionary.engine.WordDictionary;
import com.baidu.simeji.dictionary.engine.state.DictionaryState;
import com.baidu.simeji.dictionary.local.LocalDictionary;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The keyboard's dictionaries for one language at a time: the main word list of the language
 * (LocalDictionary) and the words learned from the user. It answers the typed prefix with
 * candidates, tells valid words apart and proposes auto-corrections, following the preferences
 * the settings screens write (show_suggestions, auto_correction, auto_correction_threshold).
 *
 * Dictionaries load on the worker pool; until one is loaded the answers are empty.
 */
public class DictionaryFacilitator {
    private static final String TAG = "DictionaryFacilitator";
    private static final String USER_FILE = "user.txt";
    /**
     * An auto-correction must be at least this common (on the 1..255 scale) to replace a typo.
     */
    private static final int MIN_CORRECTION_FREQUENCY = 8;
    private static final int MAX_CORRECTION_CANDIDATES = 10;

    private final Context context;
    /**
     * Loaded main dictionaries by dictionary language, so languages sharing a list (en_US, en_GB)
     * and switching back and forth load each file once.
     */
    private final Map<String, WordDictionary> cache = new HashMap<>();
    /**
     * Held while the learned words are saved, read and swapped, and while a word is learned.
     */
    private final Object userLock = new Object();

    private volatile Locale locale;
    private volatile String localeKey;
    private volatile WordDictionary mainDictionary;
    private volatile UserDictionary userDictionary;
    private volatile boolean usePersonalizedDicts = true;
    private volatile boolean noLearning;
    private DictionaryChangeListener listener;
    /**
     * Bumped by each reset, so a load that finishes after a newer reset is dropped.
     */
    private int generation;

    private volatile boolean showSuggestions = true;
    private volatile boolean autoCorrection = true;

    public DictionaryFacilitator(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Switches to the dictionaries of the locale and loads them on the worker pool; the listener
     * hears onDictionaryChanged on the main thread once they are in place. Contact names are not
     * read: the keyboard asks for no contacts permission, so useContactsDict changes nothing.
     * noLearning (the editor's flag from the settings) keeps words typed there from being learned.
     */
    public void resetDictionaries(Context context, Locale newLocale, boolean useContactsDict,
            boolean usePersonalizedDicts, boolean forceReloadMainDictionary,
            final DictionaryChangeListener listener, boolean noLearning) {
        final Locale target = newLocale != null ? newLocale : LanguageManager.getInstance().getLocale();
        final String key = LanguageManager.getLanguage(target.toString());
        final boolean forceReload = forceReloadMainDictionary;
        this.usePersonalizedDicts = usePersonalizedDicts;
        this.noLearning = noLearning;
        final int myGeneration;
        synchronized (this) {
            this.listener = listener;
            this.locale = target;
            this.localeKey = key;
            myGeneration = ++generation;
        }
        WorkerThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                load(key, forceReload, myGeneration);
            }
        });
    }

    private void load(String key, boolean forceReload, int myGeneration) {
        String dictLanguage = LocalDictionary.getDictLanguage(key);
        WordDictionary main;
        synchronized (cache) {
            // A forced reload follows new files, which may belong to any cached language.
            if (forceReload) {
                cache.clear();
            }
            main = cache.get(dictLanguage);
        }
        if (main == null) {
            main = readMainDictionary(key);
            if (main != null) {
                synchronized (cache) {
                    cache.put(dictLanguage, main);
                }
            }
        }
        // Words learned since the last save are written first, so reloading the same language
        // keeps them.
        final DictionaryChangeListener target;
        synchronized (userLock) {
            UserDictionary previous = userDictionary;
            if (previous != null) {
                previous.save();
            }
            UserDictionary user = UserDictionary.load(
                    new File(LocalDictionary.getDictDir(context, dictLanguage), USER_FILE));
            synchronized (this) {
                if (myGeneration != generation) {
                    return;
                }
                mainDictionary = main;
                userDictionary = user;
                target = listener;
            }
        }
        LogUtils.debugTagged(TAG, "loaded " + key + ": " + (main == null ? 0 : main.size()) + " words");
        if (target != null) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    target.onDictionaryChanged(true);
                }
            });
        }
    }

    private WordDictionary readMainDictionary(String key) {
        InputStream in = LocalDictionary.openDictionary(context, key);
        if (in == null) {
            return null;
        }
        try {
            return WordDictionary.load(in);
        } catch (Exception e) {
            LogUtils.debugTagged(TAG, "cannot read the dictionary of " + key + ": " + e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * The locale whose dictionaries are in use; null until the first reset.
     */
    public Locale getLocale() {
        return locale;
    }

    public boolean hasMainDictionary() {
        WordDictionary main = mainDictionary;
        return main != null && main.size() > 0;
    }

    /**
     * Keeps loaded word lists only for the enabled languages and the one in use.
     */
    public void updateSubtypes(List<DictEntry> enabledSubtypes) {
        Set<String> keep = new HashSet<>();
        for (DictEntry entry : enabledSubtypes) {
            keep.add(LocalDictionary.getDictLanguage(entry.getLocale()));
        }
        String current = localeKey;
        if (current != null) {
            keep.add(LocalDictionary.getDictLanguage(current));
        }
        synchronized (cache) {
            cache.keySet().retainAll(keep);
        }
    }

    /**
     * Forgets every learned word of the language in use.
     */
    public void clearPersonalizedDictionaries() {
        UserDictionary user = userDictionary;
        if (user != null) {
            user.clear();
        }
    }

    /**
     * Saves the words learned in the editor just left.
     */
    public void onFinishInput() {
        final UserDictionary user = userDictionary;
        if (user != null) {
            WorkerThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    user.save();
                }
            });
        }
    }

    /**
     * Reads the preferences the settings screens write.
     */
    public void applySettings(SharedPreferences prefs) {
        showSuggestions = prefs.getBoolean("show_suggestions", true);
        String offValue = context.getString(R.string.auto_correction_threshold_mode_index_off);
        autoCorrection = prefs.getBoolean("auto_correction", true)
                && !offValue.equals(prefs.getString("auto_correction_threshold", null));
    }

    /**
     * When the current keyboard language is not the one in use (nothing was loaded yet, or it was
     * switched where the IME does not reset the dictionaries, such as the keyboard's language
     * panel), the dictionaries follow it and the listener hears of the new language.
     */
    private void followCurrentLanguage() {
        final DictEntry current = LanguageManager.getCurrentSubtype();
        final DictionaryChangeListener target = listener;
        String inUse = localeKey;
        if (current.getLocale().equals(inUse)) {
            return;
        }
        resetDictionaries(context, LanguageManager.getInstance().getLocale(), false,
                usePersonalizedDicts, false, target, noLearning);
        if (inUse != null && target != null) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    target.onSubtypeChanged(current);
                }
            });
        }
    }

    /**
     * Candidates for the typed prefix, best first: the typed word itself when it is a word,
     * completions from the learned and the main dictionary, and, when those are few, words one
     * typo away. Capitals follow the prefix ("Hel" gives "Hello", "HEL" gives "HELLO"). Empty
     * when suggestions are turned off or no dictionary is loaded.
     */
    public List<String> getSuggestions(String prefix, int max) {
        followCurrentLanguage();
        List<String> result = new ArrayList<>();
        WordDictionary main = mainDictionary;
        if (!showSuggestions || TextUtils.isEmpty(prefix) || max <= 0 || main == null) {
            return result;
        }
        List<WordDictionary.Candidate> candidates = new ArrayList<>();
        UserDictionary user = userDictionary;
        if (user != null && usePersonalizedDicts) {
            candidates.addAll(user.getCompletions(prefix, max));
        }
        candidates.addAll(main.getCompletions(prefix, max));
        Collections.sort(candidates);
        addDistinct(result, candidates, prefix, max);
        if (result.size() < max && !isValidWord(prefix)) {
            addDistinct(result, main.getNearMisses(prefix, max), prefix, max);
        }
        return result;
    }

    private static void addDistinct(List<String> result, List<WordDictionary.Candidate> candidates,
            String prefix, int max) {
        for (WordDictionary.Candidate candidate : candidates) {
            if (result.size() >= max) {
                return;
            }
            String word = applyCase(candidate.word, prefix);
            if (!result.contains(word)) {
                result.add(word);
            }
        }
    }

    /**
     * Gives the word the typed capitals: all capitals when at least two letters were typed in
     * capitals, a capital first letter when the first typed letter was one; else the word as the
     * dictionary spells it ("i" stays "I").
     */
    static String applyCase(String word, String typed) {
        if (typed.length() > 1 && typed.equals(typed.toUpperCase(Locale.ROOT))
                && !typed.equals(typed.toLowerCase(Locale.ROOT))) {
            return word.toUpperCase(Locale.ROOT);
        }
        if (Character.isUpperCase(typed.charAt(0))) {
            return word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1);
        }
        return word;
    }

    /**
     * True when the word is in the main dictionary or was learned; case is ignored.
     */
    public boolean isValidWord(String word) {
        if (TextUtils.isEmpty(word)) {
            return false;
        }
        WordDictionary main = mainDictionary;
        UserDictionary user = userDictionary;
        return (main != null && main.contains(word))
                || (user != null && usePersonalizedDicts && user.contains(word));
    }

    /**
     * The word that should replace the typed one when it is committed, or null to keep it. A
     * valid word is kept, except that a dictionary spelling with capitals replaces an all-small
     * one ("i" gives "I"). Otherwise the most common word in the same letters with other accents
     * replaces it ("cafe" gives "café"), or else, unless the typed word starts a longer word, the
     * most common word one typo away ("teh" gives "the"). Null while auto-correction is off.
     */
    public String getAutoCorrection(String typed) {
        WordDictionary main = mainDictionary;
        if (!autoCorrection || main == null || TextUtils.isEmpty(typed)) {
            return null;
        }
        List<String> spellings = main.getSpellings(typed);
        String sameLetters = null;
        for (String spelling : spellings) {
            if (spelling.equals(typed)) {
                return null;
            }
            if (sameLetters == null && spelling.equalsIgnoreCase(typed)) {
                sameLetters = spelling;
            }
        }
        if (sameLetters != null) {
            boolean typedSmall = typed.equals(typed.toLowerCase(Locale.ROOT));
            return typedSmall && !sameLetters.equals(sameLetters.toLowerCase(Locale.ROOT)) ? sameLetters : null;
        }
        UserDictionary user = userDictionary;
        if (user != null && usePersonalizedDicts && user.contains(typed)) {
            return null;
        }
        if (!spellings.isEmpty()) {
            return applyCase(spellings.get(0), typed);
        }
        if (!main.getCompletions(typed, 1).isEmpty()) {
            // The start of a longer word ("hel") may be left unfinished on purpose.
            return null;
        }
        String best = null;
        int bestScore = 0;
        for (WordDictionary.Candidate candidate : main.getNearMisses(typed, MAX_CORRECTION_CANDIDATES)) {
            // A typed letter too many is the least likely slip, so dropping one counts half.
            int score = candidate.word.length() < typed.length() ? candidate.score / 2 : candidate.score;
            if (candidate.score >= MIN_CORRECTION_FREQUENCY && score > bestScore) {
                best = candidate.word;
                bestScore = score;
            }
        }
        return best != null ? applyCase(best, typed) : null;
    }

    /**
     * Learns a committed word the dictionaries do not know yet, unless the editor or the settings
     * forbid learning.
     */
    public void addToUserHistory(String word) {
        synchronized (userLock) {
            UserDictionary user = userDictionary;
            WordDictionary main = mainDictionary;
            if (user == null || !usePersonalizedDicts || noLearning || TextUtils.isEmpty(word)
                    || !DictionaryState.getInstance().isLearningAllowed()
                    || (main != null && main.contains(word))) {
                return;
            }
            user.add(word);
        }
    }
}
