/*
 * Handles a tap on a link-bearing title in a buzz card. It dismisses the card, reports click
 * statistics, then opens SearchFragmentActivity with the first link in the tapped TextView. The
 * title text, search id and source tag are packed into a bundle for that activity.
 */
package com.daldato.lazyswipe.ad.extra;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.duapps.ad.stats.ToolStatsHelper;
import com.duapps.search.ui.act.SearchFragmentActivity;

class BuzzLinkClickListener implements View.OnClickListener {
    final TextView titleView;
    final BaseBuzzCardView cardView;

    BuzzLinkClickListener(BaseBuzzCardView cardView, TextView titleView) {
        this.cardView = cardView;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (null != cardView.dismissListener) {
            cardView.dismissListener.onDismiss();
        }

        ToolStatsHelper.reportBZClick(cardView.context, cardView.sourceTag);
        com.duapps.search.internal.stats.SearchStatsTracker.getInstance(cardView.context).reportHotWordClick();
        // The tapped view must be a TextView. One with no URL spans still dismisses the card and
        // reports the click, but opens nothing.
        URLSpan url[] = ((TextView) v).getUrls();
        if (null != url && url.length >= 1) {
            String target = url[0].getURL();
            Intent intent = new Intent(cardView.context, SearchFragmentActivity.class);
            // Android requires the new-task flag when starting an activity from a context that is
            // not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("searchUrl", target);
            bundle.putString("searchContentKey", titleView.getText().toString());
            bundle.putInt("searchUrlType", 1);
            bundle.putInt("searchSidKey", CardConfig.searchSid);
            bundle.putString("searchSourceTagKey", Integer.toString(cardView.sourceTag));
            // All search values travel as one bundle under this single extra, not as separate
            // extras.
            intent.putExtra("yahooBundleKey", bundle);
            cardView.context.startActivity(intent);
        }
    }

}
