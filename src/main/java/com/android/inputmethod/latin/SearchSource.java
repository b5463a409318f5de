package com.android.inputmethod.latin;

/**
 * Source id the keyboard sends with every search it opens, so the search page can tell keyboard
 * searches from other entries.
 */
public final class SearchSource {
    public static final int id = 1;

    private SearchSource() {
    }
}
