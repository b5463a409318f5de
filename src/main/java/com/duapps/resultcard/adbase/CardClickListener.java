package com.duapps.resultcard.adbase;

/**
 * Told when the ad on a card is clicked.
 */
public interface CardClickListener {
    void onCardClick();
}
