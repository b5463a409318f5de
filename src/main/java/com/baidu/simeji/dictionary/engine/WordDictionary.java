package com.baidu.simeji.dictionary.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * A word list with frequencies, the format of every main dictionary file:
 * UTF-8 text, one "word&lt;TAB&gt;frequency" per line (frequency 1..255, higher is more common),
 * lines starting with '#' are comments. A line without a frequency counts as 1.
 *
 * Words are looked up by a key that ignores case and accents ("Cafe" finds "café"), so typing
 * plain letters reaches accented words. The list is immutable once loaded.
 */
public class WordDictionary {
    public static final int MAX_FREQUENCY = 255;

    private static final Pattern MARKS = Pattern.compile("\\p{M}+");

    /**
     * Sorted by key; words[i] and freqs[i] belong to keys[i].
     */
    private final String[] keys;
    private final String[] words;
    private final int[] freqs;

    private WordDictionary(String[] keys, String[] words, int[] freqs) {
        this.keys = keys;
        this.words = words;
        this.freqs = freqs;
    }

    /**
     * Reads a dictionary file and closes the stream.
     */
    public static WordDictionary load(InputStream in) throws IOException {
        final List<String> wordList = new ArrayList<>();
        final List<Integer> freqList = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.charAt(0) == '#') {
                    continue;
                }
                int tab = line.indexOf('\t');
                String word = tab < 0 ? line : line.substring(0, tab).trim();
                int freq = 1;
                if (tab >= 0) {
                    try {
                        freq = Integer.parseInt(line.substring(tab + 1).trim());
                    } catch (NumberFormatException e) {
                        freq = 1;
                    }
                }
                if (!word.isEmpty()) {
                    wordList.add(word);
                    freqList.add(Math.max(1, Math.min(MAX_FREQUENCY, freq)));
                }
            }
        } finally {
            reader.close();
        }
        return build(wordList, freqList);
    }

    /**
     * Builds a dictionary from parallel lists of words and frequencies.
     */
    public static WordDictionary build(List<String> wordList, List<Integer> freqList) {
        final int n = wordList.size();
        final String[] rawKeys = new String[n];
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) {
            rawKeys[i] = toKey(wordList.get(i));
            order[i] = i;
        }
        // Same keys stay together, the most frequent first.
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                int c = rawKeys[a].compareTo(rawKeys[b]);
                return c != 0 ? c : freqList.get(b) - freqList.get(a);
            }
        });
        String[] keys = new String[n];
        String[] words = new String[n];
        int[] freqs = new int[n];
        for (int i = 0; i < n; i++) {
            keys[i] = rawKeys[order[i]];
            words[i] = wordList.get(order[i]);
            freqs[i] = freqList.get(order[i]);
        }
        return new WordDictionary(keys, words, freqs);
    }

    /**
     * The lookup key of a word: lower case, accents removed.
     */
    public static String toKey(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        return MARKS.matcher(Normalizer.normalize(lower, Normalizer.Form.NFD)).replaceAll("");
    }

    public int size() {
        return words.length;
    }

    private int firstIndexOf(String key) {
        int low = 0;
        int high = keys.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (keys[mid].compareTo(key) < 0) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /**
     * True when the word is in the list, ignoring case but not accents.
     */
    public boolean contains(String word) {
        return getFrequency(word) > 0;
    }

    /**
     * The frequency of the word, ignoring case but not accents; 0 when absent.
     */
    public int getFrequency(String word) {
        String key = toKey(word);
        for (int i = firstIndexOf(key); i < keys.length && keys[i].equals(key); i++) {
            if (words[i].equalsIgnoreCase(word)) {
                return freqs[i];
            }
        }
        return 0;
    }

    /**
     * The spellings filed under the word's key (same letters up to case and accents), the most
     * frequent first.
     */
    public List<String> getSpellings(String word) {
        String key = toKey(word);
        List<String> result = new ArrayList<>();
        for (int i = firstIndexOf(key); i < keys.length && keys[i].equals(key); i++) {
            result.add(words[i]);
        }
        return result;
    }

    /**
     * Words starting with the prefix (case and accents ignored), the most frequent first. A word
     * spelled exactly like the prefix comes first.
     */
    public List<Candidate> getCompletions(String prefix, int max) {
        String key = toKey(prefix);
        List<Candidate> result = new ArrayList<>();
        if (key.isEmpty() || max <= 0) {
            return result;
        }
        for (int i = firstIndexOf(key); i < keys.length && keys[i].startsWith(key); i++) {
            int score = freqs[i];
            if (keys[i].length() == key.length()) {
                // The typed word itself outranks its longer completions.
                score += MAX_FREQUENCY + 1;
            }
            result.add(new Candidate(words[i], score));
        }
        Collections.sort(result);
        return result.size() > max ? new ArrayList<>(result.subList(0, max)) : result;
    }

    /**
     * Words one edit away from the typed word (a letter inserted, left out, changed, or two
     * neighbours swapped), the most frequent first.
     */
    public List<Candidate> getNearMisses(String typed, int max) {
        String key = toKey(typed);
        List<Candidate> result = new ArrayList<>();
        if (key.length() < 2 || max <= 0) {
            return result;
        }
        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];
            if (Math.abs(k.length() - key.length()) <= 1 && !k.equals(key) && isOneEditAway(key, k)) {
                result.add(new Candidate(words[i], freqs[i]));
            }
        }
        Collections.sort(result);
        return result.size() > max ? new ArrayList<>(result.subList(0, max)) : result;
    }

    /**
     * One insertion, deletion, substitution or transposition of neighbours turns a into b.
     */
    static boolean isOneEditAway(String a, String b) {
        int la = a.length();
        int lb = b.length();
        if (la == lb) {
            int first = -1;
            int diffs = 0;
            for (int i = 0; i < la; i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    if (++diffs == 1) {
                        first = i;
                    } else if (diffs > 2) {
                        return false;
                    }
                }
            }
            if (diffs <= 1) {
                return diffs == 1;
            }
            // Two differences count as one edit only when they are swapped neighbours.
            return first + 1 < la && a.charAt(first) == b.charAt(first + 1)
                    && a.charAt(first + 1) == b.charAt(first)
                    && a.substring(first + 2).equals(b.substring(first + 2));
        }
        String shorter = la < lb ? a : b;
        String longer = la < lb ? b : a;
        if (longer.length() - shorter.length() != 1) {
            return false;
        }
        int i = 0;
        while (i < shorter.length() && shorter.charAt(i) == longer.charAt(i)) {
            i++;
        }
        return shorter.substring(i).equals(longer.substring(i + 1));
    }

    /**
     * A word with its ranking score; sorts best first, then alphabetically.
     */
    public static class Candidate implements Comparable<Candidate> {
        public final String word;
        public final int score;

        public Candidate(String word, int score) {
            this.word = word;
            this.score = score;
        }

        @Override
        public int compareTo(Candidate other) {
            return score != other.score ? other.score - score : word.compareTo(other.word);
        }
    }
}
