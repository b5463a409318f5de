package com.daldato.lazyswipe.ad.extra;

import com.duapps.ad.AdError;

/**
 * Gets the card AdCardController made, or why there is none.
 */
public interface AdCardListener {
    void onSuccess(BaseCardView card);

    void onFail(AdError error);
}
