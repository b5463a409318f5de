/*
 * Single callback telling a card's owner that the card was dismissed.
 */
package com.daldato.lazyswipe.ad.extra;

public interface CardDismissListener {
    void onDismiss();
}
