package com.duapps.resultcard.ui;

/**
 * Told when the card list has been laid out with its cards.
 */
interface CardAnimListener {
    void onCardsShown();
}
