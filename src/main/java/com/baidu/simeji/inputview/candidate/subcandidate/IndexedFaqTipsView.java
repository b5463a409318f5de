package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;

/**
 * getItem reports the index fixed at construction; FaqTipsManager passes 1 (emoji) or 4 (font).
 */
class IndexedFaqTipsView extends CandidateFaqTipsView {

    final FaqTipsManager owner;
    final int index;

    IndexedFaqTipsView(FaqTipsManager owner, Context context, int index) {
        super(context);

        this.owner = owner;
        this.index = index;
        // The super constructor read getItem before index was set: the tip type is applied, and
        // its showing recorded, now.
        setItem(index);
        recordShown();
    }

    @Override
    public int getItem() {
        return this.index;
    }
}
