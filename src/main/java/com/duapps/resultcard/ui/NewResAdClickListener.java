package com.duapps.resultcard.ui;

import com.duapps.resultcard.adbase.CardClickListener;

/**
 * Reports the "cl" action of the ad card on each click.
 */
class NewResAdClickListener implements CardClickListener {
    final NewResAdView cardView;

    NewResAdClickListener(NewResAdView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onCardClick() {
        cardView.reportAdAction("cl");
    }
}
