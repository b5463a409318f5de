package com.duapps.resultcard.ui;

import android.app.Activity;
import android.content.Context;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.AdmobTypeHelper;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.resultcard.adbase.CardType;
import com.duapps.resultcard.model.CardData;
import com.duapps.scene.AppContext;
import com.duapps.scene.SceneType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The cards of one result page form. setup binds it to the page's activity and scene; setup and
 * preload load the ad its next card shows from the result cards' DU native ad placement, which
 * hands it over through setAd (without one the card shows the in-house promo).
 */
public class CardDataProvider {
    /** The DU native ad placement of the result cards. */
    private static final int AD_PID = 10301;

    private static final Map<EntranceType, CardDataProvider> PROVIDERS =
            new EnumMap<EntranceType, CardDataProvider>(EntranceType.class);

    private final EntranceType source;
    private Context context;
    private SceneType sceneType;
    private NativeAd ad;

    private CardDataProvider(EntranceType source) {
        this.source = source;
    }

    public static void setup(Activity activity, EntranceType type, SceneType sceneType) {
        AppContext.init(activity, AppContext.getSource());
        CardDataProvider provider = getInstance(type);
        provider.context = activity.getApplicationContext();
        provider.sceneType = sceneType;
        provider.loadAd();
    }

    /**
     * Makes the entrance's provider ready before its result page shows.
     */
    public static void preload(Context context, EntranceType type) {
        getInstance(type).context = context.getApplicationContext();
        getInstance(type).loadAd();
    }

    public static synchronized CardDataProvider getInstance(EntranceType type) {
        CardDataProvider provider = PROVIDERS.get(type);
        if (provider == null) {
            provider = new CardDataProvider(type);
            PROVIDERS.put(type, provider);
        }
        return provider;
    }

    /**
     * The ad the next card shows; null for the promo.
     */
    public void setAd(NativeAd ad) {
        this.ad = ad;
    }

    /**
     * Loads one ad of the placement; it becomes the ad of the cards made after it arrives.
     */
    private void loadAd() {
        DuNativeAd loader = new DuNativeAd(context, AD_PID);
        loader.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onAdLoaded(DuNativeAd nativeAd) {
                setAd(nativeAd.getDuAdData());
            }

            @Override
            public void onError(DuNativeAd nativeAd, AdError error) {
            }

            @Override
            public void onClick(DuNativeAd nativeAd) {
            }
        });
        loader.load();
    }

    CardData getCard(CardType type) {
        return new CardData(source, type, ad);
    }

    /**
     * The list page's cards: one card with the page's ad or promo.
     */
    public static List<CardData> getCards(EntranceType from, String sceneType) {
        List<CardData> cards = new ArrayList<CardData>();
        cards.add(getInstance(from).getCard(CardType.LIST_ITEM));
        return cards;
    }

    public BaseCardView createCardView(CardType type, CardData entry, String scene) {
        NativeAd cardAd = entry == null ? null : entry.getAd();
        boolean admob = cardAd != null && (AdmobTypeHelper.isInstallType(cardAd.getAdmobAdType())
                || AdmobTypeHelper.isContentType(cardAd.getAdmobAdType()));
        if (CardType.SINGLE_FULL == type) {
            if (admob) {
                return new InnerSingleAdAdmobView(context, cardAd, scene);
            }
            return new InnerSingleAdNormalView(context, cardAd, scene);
        }
        if (admob) {
            return new NewResAMAdView(context, source, cardAd, scene);
        }
        return new NewResAdView(context, source, cardAd, scene);
    }
}
