package com.duapps.resultcard.ui;

import com.duapps.resultcard.adbase.CardClickListener;

/**
 * Reports the "cl" action of the AdMob card on each click.
 */
class TemplateClickListener implements CardClickListener {
    final NewResAMAdView cardView;

    TemplateClickListener(NewResAMAdView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onCardClick() {
        cardView.reportAction("cl");
    }
}
