/*
 * Stacks one small ad row per list entry inside a single card, each row built by CardFactory as
 * SWIPESMALLCARD. The constructor stores the list and calls bindData, which simply runs initView.
 * initView inflates the container, offsets every row after the first, shows each row and records
 * click info per row and for the whole card. setOnClickListener then hands one CardClickListener
 * to every row.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldato.lazyswipe.R;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class SwipeSmallAdCard extends BaseCardView {

    private List<NativeAd> ads;
    /**
     * Rows in list order; setOnClickListener walks this list.
     */
    private List<BaseCardView> cardViews = new ArrayList<BaseCardView>();
    private ViewGroup container;

    public SwipeSmallAdCard(Context context, List<NativeAd> adList) {
        super(context);
        ads = adList;
        bindData();
    }

    @Override
    protected void initView() {
        container = (ViewGroup) inflate(context, R.layout.swipe_small_card, this);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ads.size(); i++) {
            NativeAd ad = ads.get(i);
            // Every ad must be non-null, since a null ad makes createCard return null and the row
            // calls below would throw.
            BaseCardView card = CardFactory.createCard(context, AdCardType.SWIPESMALLCARD, ad, false);
            // The first row keeps the default layout params it gets when added to the container.
            if (i != 0) {
                // stack each card below the previous ones
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Top margin is i times the row height plus the gap. With 80-pixel rows and an
                // 8-pixel margin, the third row (i = 2) starts at 2 * (80 + 8) = 176.
                params.setMargins(0, (i) * (context.getResources().
                        getDimensionPixelSize(R.dimen.swipe_small_ad_card_height) +
                        context.getResources().getDimensionPixelSize(R.dimen.swipe_small_ad_card_margin)), 0, 0);
                card.setLayoutParams(params);
            }
            container.addView(card);
            cardViews.add(card);
            card.show();
            // Each row's info has the form index#sourceType, such as 0#3 for a first row whose
            // source type is 3.
            card.setClickInfo(i + "#" + ad.getSourceType());
            sb.append(i + "#" + ad.getSourceType() + "&");
        }

        // Row entries are joined with & and the trailing one is cut, so two rows give "0#3&1#5".
        // An empty list leaves an empty string.
        clickInfo = sb.toString();
        if (clickInfo.endsWith("&")) {
            clickInfo = clickInfo.substring(0, clickInfo.length() - 1);
        }
    }

    @Override
    protected void bindData() {
        initView();
    }

    @Override
    protected void onViewClick(View v) {

    }

    public void setOnClickListener(CardClickListener listener) {
        // With no rows, the listener is simply ignored.
        if (cardViews.size() > 0) {
            for (int i = 0; i < cardViews.size(); i++) {
                BaseCardView card = cardViews.get(i);
                card.setAdCardClickListener(listener);
            }
        }
    }
}
