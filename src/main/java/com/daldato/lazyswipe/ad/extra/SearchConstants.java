package com.daldato.lazyswipe.ad.extra;

/**
 * Values the swipe panel opens the search page with.
 */
public class SearchConstants {
    /** The search placement id of the swipe panel. */
    public static final int SEARCH_SID = 0;
    /** The source tag searches from the swipe panel report. */
    public static final int SEARCH_SOURCE_TAG = 0;
}
