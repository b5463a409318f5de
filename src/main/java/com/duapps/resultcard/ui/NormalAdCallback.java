/*
 * Forwards a click on the normal ad card as an action report with the code "cl".
 */
package com.duapps.resultcard.ui;

import com.duapps.resultcard.adbase.CardClickListener;

class NormalAdCallback implements CardClickListener {
    final InnerSingleAdNormalView normalAdView;

    NormalAdCallback(InnerSingleAdNormalView normalAdView) {
        this.normalAdView = normalAdView;
    }

    @Override
    public void onCardClick() {
        normalAdView.reportAction("cl");
    }
}
