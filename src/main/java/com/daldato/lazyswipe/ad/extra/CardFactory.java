/*
 * Maps an AdCardType and an ad's channel type to a concrete BaseCardView subclass. It also wraps a
 * list of ads in one stacked small card.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;

import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.List;

/**
 * the factory to create cards
 *
 */
public class CardFactory {
	
	/**
	 * create a card of the given type, or null if context or ad is missing
	 */
    public static BaseCardView createCard(Context context, AdCardType type, NativeAd nd, boolean showbadge) {
        BaseCardView targetCard = null;
        LogHelper.d("BaseCardView", "createAdCard -> " + type);
        // A null context or ad yields null, as does SWIPECARD, which has no branch; callers must
        // check the result.
        if (null != context && null != nd){
            // SWIPEBIGCARD and SWIPESMALLCARD ignore the ad's channel type.
            if (type == AdCardType.SWIPEBIGCARD) {
                targetCard = new SwipeBigAdCard(context, nd);
            } else if (type == AdCardType.SWIPENEWBIGCARD) {
                // For the new big and banner types the channel type picks the view. 9 gives
                // MpbCardView, 4 or 13 gives SwipeAMCardView, and any other value gives that
                // type's default view.
                if(nd.getAdChannelType() == 9) {
                    targetCard = new MpbCardView(context, nd);
                }else if(nd.getAdChannelType()==4 || nd.getAdChannelType()==13){
                	targetCard = new SwipeAMCardView(context, nd);
                }else{
                    targetCard = new SwipeNewBigCardView(context, nd);
                }
            } else if (type == AdCardType.SWIPESMALLCARD) {
                targetCard = new SwipeSmallAdCardView(context, nd);
            } else if (type == AdCardType.SWIPEBANNERCARD) {
            	if(nd.getAdChannelType() == 9) {
            		targetCard = new MpbCardView(context, nd);
            	}else if(nd.getAdChannelType()==4 || nd.getAdChannelType()==13){
                	targetCard = new SwipeAMCardView(context, nd);
            	}else{
	            	targetCard = new SwipeBannerCardView(context, nd);
            	}
            }

        }
        return targetCard;
    }

    /**
     * create a small card holding the given ads
     */
    public static BaseCardView createSmallCard(Context context, List<NativeAd> ndlist) {
        // No null checks here, unlike createCard; the list goes straight through, and
        // SwipeSmallAdCard builds one row per entry.
        return new SwipeSmallAdCard(context, ndlist);
    }
}
