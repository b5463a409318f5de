package com.duapps.resultcard.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.scene.AppContext;
import com.duapps.scene.R;
import com.duapps.utils.AdReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-page card of an AdMob ad on the inner single page: its cover image and title.
 */
public class InnerSingleAdAdmobView extends BaseCardView {
    ImageView adImageView;
    private final String sceneName;

    public InnerSingleAdAdmobView(Context context, NativeAd ad, String scene) {
        super(context, ad, false, true);
        this.sceneName = scene;
        bindData();
        registerAd();
    }

    @Override
    protected void initViews() {
        if (!initialized) {
            View root = inflate(context, R.layout.ds_inner_single_page_ad_layout, this);
            adImageView = (ImageView) root.findViewById(R.id.ad_image);
            coverView = adImageView;
            titleView = (TextView) root.findViewById(R.id.ad_title);
            descView = (TextView) root.findViewById(R.id.ad_desc);
            actionTextView = (TextView) root.findViewById(R.id.ad_action_btn);
            shimmerLayout = (ShimmerLJYFrameLayout) root.findViewById(R.id.ad_action_layout);
            adViewType = 1;
            initialized = true;
        }
    }

    @Override
    protected void bindData() {
        initViews();
        titleView.setText(ad.getAdTitle());
        descView.setText(ad.getAdBody());
        actionTextView.setText(ad.getAdCallToAction());
        imageLoader.loadImage(ad.getAdCoverImageUrl(), coverOptions, new AdmobImageLoadListener(this));
    }

    @Override
    protected void onCardClick(View v) {
        reportAction("cl");
    }

    public void reportAction(String type) {
        try {
            JSONObject adInfo = new JSONObject();
            adInfo.put("action", type);
            adInfo.put("adsrc", ad.getSourceType());
            adInfo.put("adview", adViewType);
            adInfo.put("scene", sceneName);
            AdReporter.getInstance(AppContext.get()).report("ds_full_rpage_ad", adInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
