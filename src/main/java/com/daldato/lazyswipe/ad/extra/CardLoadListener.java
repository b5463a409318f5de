package com.daldato.lazyswipe.ad.extra;

/**
 * Listener a SwipeCardView holds for its load.
 */
public interface CardLoadListener {
}
