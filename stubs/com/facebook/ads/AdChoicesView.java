// Stand-in for the Facebook Audience Network AdChoices view, not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import stubs.ads.AdLinks;

/**
 * The small "AdChoices" label shown on a Facebook ad; tapping it opens the ad's AdChoices link.
 * Expandable views show the label only after a first tap.
 */
public class AdChoicesView extends LinearLayout {
    public AdChoicesView(final Context context, final NativeAd nativeAd, boolean expandable) {
        super(context);
        final TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(10);
        label.setVisibility(expandable ? GONE : VISIBLE);
        addView(label);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (label.getVisibility() != VISIBLE) {
                    label.setVisibility(VISIBLE);
                } else if (nativeAd != null) {
                    AdLinks.open(context, nativeAd.getAdChoicesLinkUrl());
                }
            }
        });
    }
}
