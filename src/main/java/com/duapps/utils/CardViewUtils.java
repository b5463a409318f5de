package com.duapps.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.duapps.resultcard.adbase.BaseCardView;

/**
 * Checks for the result page and its cards.
 */
public class CardViewUtils {
    public static void checkActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
    }

    /**
     * Detaches a card from an earlier parent so it can be added again.
     */
    public static void prepare(BaseCardView cardView) {
        if (cardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cardView.getParent()).removeView(cardView);
        }
    }
}
