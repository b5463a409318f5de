package com.baidu.simeji.search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.base.LogHelper;
import com.simejikeyboard.R;

import java.util.List;

public class BuzzCardSwipe extends BaseBuzzCardView {
    private static final String TAG = BuzzCardSwipe.class.getSimpleName();

    public BuzzCardSwipe(Context context, int cardIndex, List<TextView> items) {
        super(context, cardIndex);
        this.items = items;

        ensureViewInflated();
    }

    @Override
    protected void ensureViewInflated() {
        LogHelper.d(TAG, "ensureViewInflated");
        setOrientation(VERTICAL);
        LayoutParams kbLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        kbLayoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.swipe_buzz_card_margin_left),
                context.getResources().getDimensionPixelOffset(R.dimen.swipe_buzz_card_margin_top),
                context.getResources().getDimensionPixelOffset(R.dimen.swipe_buzz_card_margin_right), 0);

        setLayoutParams(kbLayoutParams);
        // At most five items are used, taken in pairs, so an odd count drops the last one. With 5
        // items, indices 0-1 form row 1 and 2-3 form row 2, and index 4 is unused; a single item
        // produces no row.
        int itemsCount = items.size() > 5 ? 5 : items.size();
        for (int i = 1; i < itemsCount; i = i + 2) {
            TextView textLeft = items.get(i - 1);
            TextView textRight = items.get(i);

            setOnClickListener(textLeft);
            setOnClickListener(textRight);

            // (i + 1) / 2 gives position 1 for the first pair and 2 for the second, and position 2
            // adds the "more" icon.
            addView(new BuzzItemSwipeLayout(context, textLeft, textRight, (i + 1) / 2));
        }
        // Clicks on the card outside the hotwords also reach the custom listener.
        setOnClickListener(this);
    }
}
