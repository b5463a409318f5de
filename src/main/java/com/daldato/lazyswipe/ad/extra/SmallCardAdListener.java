/*
 * Receives the asynchronous result of AdCardController.loadSmallCards when the cache was empty. It
 * wraps the single loaded ad in a small card, or forwards the SDK error to the controller's
 * listener.
 */
package com.daldato.lazyswipe.ad.extra;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.LogHelper;

import java.util.ArrayList;
import java.util.List;

class SmallCardAdListener extends DuAdListener {
    final AdCardController controller;

    SmallCardAdListener(AdCardController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(DuNativeAd duNativeAd, AdError adError) {
    	LogHelper.d(AdCardController.TAG, "getSwipeSmallCard AdError : " + adError.getErrorMessage());
        // If destroy cleared the listener before the error arrives, the failure is only logged.
        if (null != controller.listener) {
        	LogHelper.d(AdCardController.TAG, "getSwipeSmallCard mAdListener onFail");
            controller.listener.onFail(adError);
        } else {
        	LogHelper.d(AdCardController.TAG, "null == mAdListener");
        }
    }

    @Override
    public void onClick(DuNativeAd duNativeAd) {
    }

    @Override
    public void onAdLoaded(DuNativeAd duNativeAd) {
        LogHelper.d(AdCardController.TAG, "ADCardController DuNativeAd onAdLoaded");
        // Only one ad comes with this callback, so the card holds a single row, unlike the up to
        // three rows from the cache path.
        List<com.duapps.ad.entity.strategy.NativeAd> duAdList = new ArrayList<com.duapps.ad.entity.strategy.NativeAd>();
        com.duapps.ad.entity.strategy.NativeAd duAdData = duNativeAd.getDuAdData();
        duAdList.add(duAdData);
        controller.currentCard = CardFactory.createSmallCard(controller.context, duAdList);
        if(null != controller.listener){
        	// The cast is valid because createSmallCard always constructs a SwipeSmallAdCard; its
        	// setOnClickListener attaches the listener to every inner row.
        	SwipeSmallAdCard psac = (SwipeSmallAdCard) controller.currentCard;
        	psac.setOnClickListener(controller.clickListener);
        	LogHelper.d(AdCardController.TAG, "getSwipeSmallCard mAdListener onSuccess");
        	controller.listener.onSuccess(psac);
        } else {
        	LogHelper.d(AdCardController.TAG, "null == mAdListener");
        }
    }
}
