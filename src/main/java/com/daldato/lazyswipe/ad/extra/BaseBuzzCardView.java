package com.daldato.lazyswipe.ad.extra;

import android.content.Context;

/**
 * A card of search hot words (buzz); its links open the search page and close the card.
 */
public abstract class BaseBuzzCardView extends BaseCardView {
    protected CardDismissListener dismissListener;
    protected int sourceTag;

    public BaseBuzzCardView(Context context, int sourceTag) {
        super(context);
        this.sourceTag = sourceTag;
    }

    public void setDismissListener(CardDismissListener listener) {
        dismissListener = listener;
    }
}
