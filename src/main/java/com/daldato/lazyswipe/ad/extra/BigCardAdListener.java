/*
 * Receives the asynchronous result of AdCardController.loadBigCard when the cache was empty. It
 * builds a big card from the freshly loaded ad, or forwards the SDK error to the controller's
 * result listener.
 */
package com.daldato.lazyswipe.ad.extra;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.LogHelper;

class BigCardAdListener extends DuAdListener {

    final AdCardController controller;

    BigCardAdListener(AdCardController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(DuNativeAd duNativeAd, AdError adError) {
        LogHelper.d(AdCardController.TAG, "getSwipeBigCard AdError : " + adError.getErrorMessage());
        // The controller's listener is read at callback time, so if destroy cleared it in the
        // meantime the failure is only logged.
        if (null != controller.listener) {
            LogHelper.d(AdCardController.TAG, "getSwipeBigCard mAdListener onFail");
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
        // Uses the ad just delivered with the callback, not getCacheAd as loadBigCard does.
        com.duapps.ad.entity.strategy.NativeAd duAdData = duNativeAd.getDuAdData();
        // The card is stored on the controller even when there is no result listener, so destroy
        // can still release it.
        controller.currentCard = CardFactory.createCard(controller.context, AdCardType.SWIPEBIGCARD,duAdData,false);
        if(null != controller.listener){
            controller.currentCard.setAdCardClickListener(controller.clickListener);
        	LogHelper.d(AdCardController.TAG, "getSwipeBigCard mAdListener onSuccess");
            controller.listener.onSuccess(controller.currentCard);
        } else {
        	LogHelper.d(AdCardController.TAG, "null == mAdListener");
        }
    }
}
