package com.daldato.lazyswipe.ui;

/**
 * Gets the back key of the swipe panel first; returns true when it used it.
 */
public interface BackKeyListener {
    boolean onBackKey();
}
