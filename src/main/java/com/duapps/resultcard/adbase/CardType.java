package com.duapps.resultcard.adbase;

/**
 * Card forms: the full-page card of the single result page, or a card in the list.
 */
public enum CardType {
    SINGLE_FULL,
    LIST_ITEM
}
