/*
 * Wraps a DuNativeAd so callers can ask for one big card or a stacked small card of up to three
 * ads, with the result delivered through an AdCardListener. Each load method first draws ads from
 * the SDK cache with getCacheAd. Only when the cached total is zero does it install a
 * BigCardAdListener or SmallCardAdListener and call load; that listener later builds the card
 * through this controller's package-visible fields. Call setAdListener and setCardClickListener
 * before loading, because the card is wired to clickListener at the moment it is delivered.
 * destroy releases the current card, drops the listener and destroys the SDK object.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.IDuAdController;
import com.duapps.ad.base.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class AdCardController implements IDuAdController{
    /**
     * Shared log tag; BigCardAdListener and SmallCardAdListener log under it as well.
     */
    static final String TAG = AdCardController.class.getSimpleName();
    Context context;
    AdCardListener listener;
    private DuNativeAd duNativeAd;
    private int placementId;
    /**
     * Last card built, either here or by a load listener; destroy releases it.
     */
    BaseCardView currentCard;
    CardClickListener clickListener;

    public AdCardController(Context context, int placementId) {
        // The default limit of 1 goes straight to the DuNativeAd constructor.
        this(context, placementId, 1);
    }

    public AdCardController(Context context, int placementId, int limit) {
        // Only the application context is stored, so this controller outlives any activity passed
        // in. DuNativeAd gets the application context as well.
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        duNativeAd = new DuNativeAd(this.context, placementId,limit);
    }

    public int getTotalCount() {
        return duNativeAd.getTotal();
    }

    public void setAdListener(AdCardListener listener) {
        this.listener = listener;
    }

    public void loadBigCard() {
        int cacheTotal = getTotalCount();
        LogHelper.d(TAG, "big cache total : " + cacheTotal);

        // A positive cached count serves a card at once. Zero triggers a network load whose
        // outcome arrives in BigCardAdListener.onAdLoaded or onError.
        if (cacheTotal > 0) {
            com.duapps.ad.entity.strategy.NativeAd duAdData = duNativeAd.getCacheAd();

            // getCacheAd can still return null although getTotal was positive; that case reports
            // NO_FILL rather than starting a load.
            if (duAdData!=null) {
                currentCard = CardFactory.createCard(context,AdCardType.SWIPEBIGCARD, duAdData,false);
                if (null != listener) {
                    // The click listener is attached only when a result listener exists, so set it
                    // beforehand for it to take effect.
                    currentCard.setAdCardClickListener(clickListener);
                	LogHelper.d(TAG, "getSwipeBigCard mAdListener onSuccess");
                    listener.onSuccess(currentCard);
                } else {
                	LogHelper.d(TAG, "null == mAdListener");
                }
            } else if (null != listener) {
                listener.onFail(AdError.NO_FILL);
            }
        } else {
            DuAdListener preadlistener = new BigCardAdListener(this);
            // The SDK listener is replaced on every load call, so the latest request decides which
            // card type the loaded ad becomes.
            duNativeAd.setMobulaAdListener(preadlistener);
            duNativeAd.load();
        }
    }

    public void loadSmallCards() {
        LogHelper.d(TAG, "getTotalAdCount : " + getTotalCount());
        int cacheTotal = getTotalCount();

        if (cacheTotal > 0) {
            List<com.duapps.ad.entity.strategy.NativeAd> duAdList = new ArrayList<com.duapps.ad.entity.strategy.NativeAd>();
            // Takes at most three ads: a cached total of 5 pulls three and a total of 2 pulls two.
            // Null entries are skipped, so the list can be shorter still.
            for (int i = 0; i < cacheTotal && i < 3; i++) {
                LogHelper.d(TAG, "i : " + i);
                com.duapps.ad.entity.strategy.NativeAd duAdData = duNativeAd.getCacheAd();
                if (null != duAdData) {
                    duAdList.add(duAdData);
                }
            }
            currentCard = CardFactory.createSmallCard(context, duAdList);
            if (null != listener) {
            	// The cast holds because createSmallCard always returns a SwipeSmallAdCard, whose
            	// setOnClickListener passes the listener on to each inner row.
            	SwipeSmallAdCard psac = (SwipeSmallAdCard) currentCard;
            	psac.setOnClickListener(clickListener);
                LogHelper.d(TAG, "getSwipeSmallCard mAdListener onSuccess");
                listener.onSuccess(psac);
            } else {
            	LogHelper.d(TAG, "null == mAdListener");
            }
        } else {
            DuAdListener preadlistener = new SmallCardAdListener(this);
            duNativeAd.setMobulaAdListener(preadlistener);
            duNativeAd.load();
        }
    }

	@Override
	public void fill() {
		duNativeAd.fill();
	}
	
	@Override
	public void load() {
		duNativeAd.load();
	}
	
	@Override
	public void setPriority(String[] channelPriority) {
		//hold nothing
	}
	
	@Override
	public void destroy() {
		LogHelper.d(TAG, "destroy");
		// The card and result listener are dropped first, and the DuNativeAd itself is destroyed
		// last.
		if (null != currentCard) {
			currentCard.destroy();
			currentCard = null;
		}
		if (null != listener) {
			listener = null;
		}
		duNativeAd.destroy();
	}
	
	@Override
	public void clearCache() {
		duNativeAd.clearCache();
	}

    public void setCardClickListener(CardClickListener listener) {
        this.clickListener = listener;
    }
}
