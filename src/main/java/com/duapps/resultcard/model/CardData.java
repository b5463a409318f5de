package com.duapps.resultcard.model;

import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.CardType;

/**
 * One card of a result page: its form, the page it is for and its ad (null for the in-house
 * promo).
 */
public class CardData {
    private final EntranceType source;
    private final CardType type;
    private final NativeAd ad;

    public CardData(EntranceType source, CardType type, NativeAd ad) {
        this.source = source;
        this.type = type;
        this.ad = ad;
    }

    public EntranceType getSource() {
        return source;
    }

    public CardType getType() {
        return type;
    }

    public NativeAd getAd() {
        return ad;
    }
}
