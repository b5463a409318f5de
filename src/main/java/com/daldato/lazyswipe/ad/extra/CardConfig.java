package com.daldato.lazyswipe.ad.extra;

/**
 * Settings of the swipe cards given by the host.
 */
public class CardConfig {
    /** The search placement id that buzz links open the search page with. */
    public static int searchSid = SearchConstants.SEARCH_SID;
}
