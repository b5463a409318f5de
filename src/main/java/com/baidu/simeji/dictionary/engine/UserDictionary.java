package com.baidu.simeji.dictionary.engine;

import com.baidu.simeji.common.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Words the user committed that the main dictionary lacks, with how often each was committed.
 * A word takes part in suggestions once it was committed MIN_COUNT times, so a single typo is
 * not learned. Kept in the main dictionary's format, the count standing for the frequency.
 */
public class UserDictionary {
    static final int MIN_COUNT = 2;

    private final File file;
    private final Map<String, Integer> counts = new HashMap<>();
    private boolean dirty;

    private UserDictionary(File file) {
        this.file = file;
    }

    /**
     * Reads the learned words of one language; a missing file gives an empty dictionary.
     */
    public static UserDictionary load(File file) {
        UserDictionary dictionary = new UserDictionary(file);
        String content = FileUtils.readString(file.getAbsolutePath());
        if (content != null) {
            for (String line : content.split("\n")) {
                int tab = line.indexOf('\t');
                if (tab > 0) {
                    try {
                        dictionary.counts.put(line.substring(0, tab), Integer.parseInt(line.substring(tab + 1).trim()));
                    } catch (NumberFormatException e) {
                        // A damaged line is dropped; the rest of the file still counts.
                    }
                }
            }
        }
        return dictionary;
    }

    public synchronized void add(String word) {
        Integer count = counts.get(word);
        counts.put(word, count == null ? 1 : count + 1);
        dirty = true;
    }

    /**
     * True for a learned word, ignoring case.
     */
    public synchronized boolean contains(String word) {
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() >= MIN_COUNT && entry.getKey().equalsIgnoreCase(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Learned words starting with the prefix (case and accents ignored), the most used first;
     * each use counts like 20 points of main-dictionary frequency on top of 100.
     */
    public synchronized List<WordDictionary.Candidate> getCompletions(String prefix, int max) {
        String key = WordDictionary.toKey(prefix);
        List<WordDictionary.Candidate> result = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() >= MIN_COUNT && WordDictionary.toKey(entry.getKey()).startsWith(key)) {
                result.add(new WordDictionary.Candidate(entry.getKey(),
                        Math.min(WordDictionary.MAX_FREQUENCY, 100 + 20 * entry.getValue())));
            }
        }
        Collections.sort(result);
        return result.size() > max ? new ArrayList<>(result.subList(0, max)) : result;
    }

    public synchronized void clear() {
        counts.clear();
        dirty = false;
        FileUtils.deleteFile(file);
    }

    /**
     * Writes the words when something was learned since the last save.
     */
    public synchronized void save() {
        if (!dirty) {
            return;
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            content.append(entry.getKey()).append('\t').append(entry.getValue()).append('\n');
        }
        if (FileUtils.writeString(file.getAbsolutePath(), content.toString())) {
            dirty = false;
        }
    }
}
