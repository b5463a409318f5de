package com.daldato.lazyswipe;

/**
 * Told by DialogController when the swipe panel gains focus (it opens) or loses it (it closes).
 */
public interface FocusListener {
    void onFocusChanged(boolean hasFocus);
}
