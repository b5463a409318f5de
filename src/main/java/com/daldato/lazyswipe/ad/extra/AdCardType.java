package com.daldato.lazyswipe.ad.extra;

/**
 * enum type for telling which type of card to create
 */
public enum AdCardType {
    /**
     * swipe card for swipe design
     */
    SWIPECARD,
    /**
     * swipe big card for swipe design
     */
    SWIPEBIGCARD,
    /**
     * swipe small card for swipe design
     */
    SWIPESMALLCARD,
    /**
     * swipe banner card for swipe design
     */
    SWIPEBANNERCARD,
    /**
     * swipe big card for new swipe design
     */
    SWIPENEWBIGCARD
}
