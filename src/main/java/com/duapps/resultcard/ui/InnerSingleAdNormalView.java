/*
 * Shows one full-page native ad card or, when no ad is given, a promotional card for a caller app.
 * The constructor calls bindData, which first runs initViews to inflate the layout and look up its
 * views, then fills them from the ad or from bindCallerFallback; registerAd runs only when an ad
 * exists. With no ad, bindCallerFallback makes the view its own click listener and stores a state
 * string. onCardClick refreshes that string, and reportShown and the click logging send it
 * together with the scene name. reportAction sends ad events only when an ad exists.
 */
package com.duapps.resultcard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.utils.AdReporter;
import com.duapps.utils.NetworkChecker;
import com.duapps.utils.PackageChecker;
import com.duapps.stats.AdEventLogger;
import com.duapps.stats.AdStatLogger;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.resultcard.adbase.CardClickListener;
import com.duapps.scene.AppContext;
import com.duapps.scene.R;
import com.facebook.ads.AdChoicesView;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerSingleAdNormalView extends BaseCardView {

    private NativeAd nativeAd;
    private TextView actionButton;
    private LinearLayout adChoicesContainer;
    private View inflatedView;
    /**
     * Stays empty while an ad is shown and is set only on the no-ad path; reportShown appends the
     * scene name to it, e.g. "netin" plus a scene of "home" gives "netinhome".
     */
    String netState = "";
    private String sceneName;
    /**
     * Field initializers run after the super constructor returns and before bindData, so this
     * listener is ready when bindData passes it to setDXClickListener.
     */
    private CardClickListener clickListener = new NormalAdCallback(this);

    public InnerSingleAdNormalView(Context context, NativeAd nativeAd, String scene) {
        super(context, nativeAd, false, true);
        // Must be assigned before bindData, which reads this field for the title, call-to-action,
        // body and cover URL.
        this.nativeAd = nativeAd;
        sceneName = scene;
        bindData();
        // With no ad there is nothing to register, and the card shows only the caller-app
        // fallback.
        if (ad != null)
            registerAd();
    }

    @Override
    protected void initViews() {
        // The initialized flag stops repeated calls from inflating the layout into this view a
        // second time.
        if (!initialized) {
            int screenW = context.getResources()
                    .getDisplayMetrics().widthPixels;
            // adViewType is later sent by reportAction: it is 1 when the ad has a non-empty cover
            // URL and 0 when the URL is empty; with no ad it keeps the base class value.
            if (ad != null && !TextUtils.isEmpty(ad.getAdCoverImageUrl()))
                adViewType = 1;
            else if (ad != null && TextUtils.isEmpty(ad.getAdCoverImageUrl()))
                adViewType = 0;
            inflatedView = inflate(context, R.layout.ds_inner_single_page_ad_layout, this);
            shimmerLayout = (ShimmerLJYFrameLayout)inflatedView.findViewById(R.id.ad_action_layout);
            actionTextView =  (TextView)inflatedView.findViewById(R.id.ad_action_btn);
            shimmerLayout.setAutoStart(true);
            titleView = (TextView) inflatedView.findViewById(R.id.ad_title);
            descView = (TextView) findViewById(R.id.ad_desc);
            iconView = (ImageView) inflatedView.findViewById(R.id.ad_icon);
            // Uses the same id as actionTextView, so both fields point to one view and the last
            // setText in bindData decides its text.
            actionButton = (TextView) inflatedView.findViewById(R.id.ad_action_btn);
            coverView = (ImageView) inflatedView.findViewById(R.id.ad_image);
            adChoicesContainer = (LinearLayout) findViewById(R.id.fb_adchoices_view);
            // These views start hidden, and nothing in this class makes them visible again;
            // bindData only changes their text.
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.GONE);
            initialized = true;
        }
    }

    @Override
    protected void bindData() {
        initViews();
        if (ad == null) {
            bindCallerFallback();
        } else {
            // Channel type 2 holds a Facebook NativeAd as its real data, which AdChoicesView
            // needs; each bindData call adds another AdChoicesView to the container.
            if (ad.getAdChannelType() == 2) {
                com.facebook.ads.NativeAd fbad = (com.facebook.ads.NativeAd) ad.getRealData();
                AdChoicesView adChoicesView = new AdChoicesView(context, fbad, true);
                adChoicesContainer.addView(adChoicesView);
            } else if (ad.getAdChannelType() == 7) {
                // Channel type 7 shows a brand label and keeps the layout's default text when the
                // brand is null or empty.
                TextView brandTv = (TextView) findViewById(R.id.taboola_right_brand);
                brandTv.setVisibility(VISIBLE);
                if (ad.getBrand() != null && !ad.getBrand().isEmpty()) {
                    brandTv.setText(ad.getBrand());
                }
            }
            titleView.setText(nativeAd.getAdTitle());
            actionButton.setText(nativeAd.getAdCallToAction());
            // Only the exact empty string takes the default label resource; any other value is
            // shown as it is.
            if("".equals(ad.getAdCallToAction())){
                actionTextView.setText(R.string.new_res_page_ad_btn_default);
            }else{
                actionTextView.setText(ad.getAdCallToAction());
            }
            setDXClickListener(clickListener);
            descView.setText(nativeAd.getAdBody());
            imageLoader.displayImage(nativeAd.getAdCoverImageUrl(),
                    coverView, coverOptions);
            // For channel type 7 the icon slot loads the cover URL instead of the icon URL; the
            // icon view stays hidden from initViews in both cases.
            imageLoader.displayImage((ad.getAdChannelType() == 7)
                            ? ad.getAdCoverImageUrl() : ad.getAdIconUrl(), iconView, iconOptions);
        }
    }

    @Override
    protected void onCardClick(View clickTarget) {
        // Without an ad the card promotes the caller app: open it, download it or report no network
        if (ad == null) {
            // Install and network state are read again at click time, so netState reflects the
            // click, not the binding. For example, installed and offline gives "non-netop" and
            // still launches the app.
            boolean isCallerInstall = PackageChecker.isInstalled(context, "com.whosthat.callerid");
            boolean isSocialInstall = NetworkChecker.isNetworkAvailable(context);
            if (isCallerInstall) {
                netState = isSocialInstall ? "netop" : "non-netop";
                PromoAppHelper.launchApp(context, "com.whosthat.callerid");
            } else if (isSocialInstall) {
                netState = "netin";
                PromoAppHelper.openAppStore(getContext(), "com.whosthat.callerid", "duscene", "a");
            } else {
                netState = "non-netin";
                PromoAppHelper.recordNoNetwork(context);
                Toast.makeText(context, R.string.ds_ad_nonetwork_message, Toast.LENGTH_SHORT).show();
            }
            // The bookkeeping below runs on every branch, including the offline branch that only
            // shows a toast.
            PromoAppHelper.saveClickTime(context, "com.whosthat.callerid", System.currentTimeMillis());
            PromoAppHelper.saveTrackInfo(context, "com.whosthat.callerid", netState + sceneName);
            PromoAppHelper.saveTrackInfo(context, "com.whosthat.callerid", AppContext.getSource());
            PromoAppHelper.saveSourcePage(context, "com.whosthat.callerid", EntranceType.INNER_SINGLE.getKey());
            AdEventLogger.reportClick(context, "com.whosthat.callerid", AppContext.getSource(), netState + sceneName);
            AdStatLogger.reportClick("com.whosthat.callerid", AppContext.getSource(), EntranceType.INNER_SINGLE.getKey(),
                    netState, sceneName);
        }
    }

    /**
     * Fills the card with the caller app's banner, icon and text. The button says open or install
     * depending on whether the package is present, and netState combines that with network state,
     * e.g. not installed and online gives "netin".
     */
    private void bindCallerFallback() {
        boolean isCallerInstall = PackageChecker.isInstalled(context, "com.whosthat.callerid");
        boolean isSocialInstall = NetworkChecker.isNetworkAvailable(context);
        coverView.setImageResource(R.drawable.ds_resultpage_caller_banner);
        iconView.setImageResource(R.drawable.ds_resultpage_caller_icon);
        titleView.setText(R.string.ds_ducaller_card_full_title);
        if (isCallerInstall) {
            actionButton.setText(R.string.ds_ducaller_card_full_button_open);
            netState = isSocialInstall ? "netop" : "non-netop";
        } else {
            actionButton.setText(R.string.ds_ducaller_card_full_btn_install);
            netState = isSocialInstall ? "netin" : "non-netin";
        }
        descView.setText(R.string.ds_ducaller_card_full_desc);
        // Unlike the ad path, which uses setDXClickListener, the fallback registers this view
        // directly as its click listener.
        setOnClickListener(this);
    }

    public void reportAction(String type) {
        // Nothing is reported without an ad; a JSONException while building the payload is printed
        // and the event is dropped.
        if (ad != null) {
            AdReporter reporter = AdReporter.getInstance(AppContext.get());
            try {
                JSONObject adInfo = new JSONObject();
                adInfo.put("action", type);
                adInfo.put("adsrc", ad.getSourceType());
                adInfo.put("adview", adViewType);
                adInfo.put("scene", sceneName);
                reporter.report("ds_full_rpage_ad", adInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends show events for the caller app whether or not an ad exists; with an ad, netState is
     * still empty, so the combined field carries only the scene name.
     */
    public void reportShown() {
        AdEventLogger.reportShow(context, "com.whosthat.callerid", AppContext.getSource(), netState + sceneName);
        AdStatLogger.reportShow("com.whosthat.callerid", AppContext.getSource(), EntranceType.INNER_SINGLE.getKey(),
                netState, sceneName);
    }

    public boolean isNoAd() {
        return ad == null;
    }
}
