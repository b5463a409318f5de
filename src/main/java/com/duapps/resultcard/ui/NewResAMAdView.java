/*
 * Shows a Google native ad in a result page card, using an app-install or a content template
 * picked from the ad's AdMob type. The constructor calls bindData, which runs initViews to inflate
 * the matching layout and bind its views. bindData then registers the ad, fills texts and images,
 * and passes the underlying Google native ad object to the SDK ad view. If the type matches
 * neither template, noTemplate is set and both bindData and reportAction do nothing. reportAction
 * sends the adViewType chosen here, the page type and the scene with each action.
 */
package com.duapps.resultcard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.admob.NativeAdAMWrapper;
import com.duapps.ad.admob1.NativeAdAM1Wrapper;
import com.duapps.ad.adx.NativeAdAdxWrapper;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.utils.AdReporter;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.AdmobTypeHelper;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.resultcard.adbase.CardClickListener;
import com.duapps.scene.AppContext;
import com.duapps.scene.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.json.JSONObject;

public class NewResAMAdView extends BaseCardView {

    private EntranceType pageType;
    private NativeAppInstallAdView installAdView;
    private NativeContentAdView contentAdView;
    private View adContainer;

    private ShimmerLJYFrameLayout shimmerContainer;

    /**
     * Set in bindData only for install ads whose video controller reports video content; it
     * decides whether the card shows the cover image or the media view.
     */
    private boolean hasVideo = false;
    /**
     * Only the install layout is searched for a media view, so this stays null for content ads.
     */
    private MediaView mediaView;
    private String sceneName;
    private CardClickListener clickListener = new TemplateClickListener(this);
    /**
     * True when the ad type matches neither template; then nothing is inflated and the card stays
     * empty.
     */
    private boolean noTemplate = false;
    public NewResAMAdView(Context context, EntranceType pageType, NativeAd ad, boolean isShoWBrand, String sceneName) {
        super(context, ad, isShoWBrand, true);
        this.pageType = pageType;
        this.sceneName = sceneName;
        bindData();
    }

    public NewResAMAdView(Context context, EntranceType pageType, NativeAd ad, String sceneName) {
        // Same as the full constructor with the brand flag set to false.
        this(context, pageType, ad, false, sceneName);
    }

    @Override
    protected void initViews() {
        if (!initialized) {
            // Icons show a default small drawable while loading, for an empty URL and on failure;
            // they decode as RGB_565 and are cached on disk but not in memory.
            iconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ds_ad_default_small_icon)
                    .showImageForEmptyUri(R.drawable.ds_ad_default_small_icon)
                    .showImageOnFail(R.drawable.ds_ad_default_small_icon)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(new BitmapFactory.Options())
                    .cacheInMemory(false).cacheOnDisk(true).build();
            // ad must be non-null here, because its AdMob type is read directly.
            int adType = ad.getAdmobAdType();
            if (AdmobTypeHelper.isInstallType(adType)) {
                adContainer = inflate(context, R.layout.ds_ad_am_install_new_res, this);
                installAdView = (NativeAppInstallAdView) adContainer.findViewById(R.id.google_ad);
                mediaView = (MediaView) adContainer.findViewById(R.id.toolbox_normal_list_item_media);
                // Must follow the inflate, because bindTemplateViews looks its views up in
                // adContainer and marks the view initialized.
                bindTemplateViews();
                installAdView.setHeadlineView(titleView);
                installAdView.setIconView(iconView);
                installAdView.setBodyView(descView);
                installAdView.setImageView(coverView);

                // The whole shimmer container is registered as the call-to-action view, not only
                // the button text inside it.
                installAdView.setCallToActionView(shimmerContainer);

                // In reported events, 1 marks the install layout and 0 the content layout.
                adViewType = 1;
            } else if (AdmobTypeHelper.isContentType(adType)) {
                adContainer = inflate(context, R.layout.ds_ad_am_content_new_res, this);
                contentAdView = (NativeContentAdView) adContainer
                        .findViewById(R.id.google_ad);
                bindTemplateViews();
                contentAdView.setHeadlineView(titleView);
                // Content ads register the icon view as their logo view.
                contentAdView.setLogoView(iconView);
                contentAdView.setBodyView(descView);
                contentAdView.setCallToActionView(shimmerContainer);
                contentAdView.setImageView(coverView);
                adViewType = 0;
            } else {
                // initialized stays false, so a later initViews call would check the type again.
                noTemplate = true ;
            }
        }
    }

    private void bindTemplateViews() {
        titleView = (TextView) adContainer.findViewById(R.id.toolbox_normal_listitem_name);
        iconView = (ImageView)adContainer.findViewById(R.id.toolbox_normal_listitem_icon);
        descView = (TextView)adContainer.findViewById(R.id.toolbox_normal_listitem_des);
        actionTextView = (TextView)adContainer.findViewById(R.id.toolbox_normal_listitem_free_btn);
        coverView = (ImageView)adContainer.findViewById(R.id.toolbox_normal_list_item_image);
        shimmerContainer = (ShimmerLJYFrameLayout) adContainer.findViewById(R.id.shimmer_container);
        shimmerContainer.setAutoStart(true);
        // Set here rather than in initViews, so it becomes true only after a template has been
        // inflated.
        initialized = true;
    }

    @Override
    protected void bindData() {
        initViews();
        // registerAd runs before the texts and images are filled.
        if(!noTemplate){
            registerAd();
            if (this.ad != null) {
                titleView.setText(this.ad.getAdTitle());
                descView.setText(this.ad.getAdBody());
                actionTextView.setText(this.ad.getAdCallToAction());
                setDXClickListener(clickListener);
                imageLoader.displayImage(this.ad.getAdIconUrl(), iconView, iconOptions);
                // Install ads use the cover URL for the big image; for content ads it is replaced
                // by the icon URL just below.
                String urlImage = this.ad.getAdCoverImageUrl();
                LogHelper.d("imageUrl==", urlImage);
                LogHelper.d("getIconUrl==", this.ad.getAdIconUrl());
                if (AdmobTypeHelper.isContentType(this.ad.getAdmobAdType())) {
                    urlImage = this.ad.getAdIconUrl();
                }

                NativeAdAMWrapper admobWrapper = null ;
                NativeAdAdxWrapper adxWrapper = null ;
                NativeAdAM1Wrapper admob1Wrapper = null ;

                // Only these three wrapper classes are handled. Any other class returns here with
                // texts and icon already bound, but with no native ad set on the SDK view and no
                // cover image.
                if (this.ad instanceof NativeAdAMWrapper) {
                    admobWrapper = (NativeAdAMWrapper)this.ad;
                } else if(this.ad instanceof NativeAdAdxWrapper){
                    adxWrapper = (NativeAdAdxWrapper)this.ad;
                } else if(this.ad instanceof NativeAdAM1Wrapper){
                    admob1Wrapper = (NativeAdAM1Wrapper)this.ad;
                }else{
                    return;
                }

                // After the checks above this is always true. mediaView is hidden first and
                // reappears only when video is found.
                if (admobWrapper != null || adxWrapper != null || admob1Wrapper != null) {
                    hasVideo = false;
                    if (mediaView != null) {
                        mediaView
                                .setVisibility(View.GONE);
                    }
                    if (AdmobTypeHelper
                            .isInstallType(this.ad.getAdmobAdType())) {

                        // Each branch needs the wrapper of its class and a true install flag; if
                        // none matches, the SDK view gets no native ad and hasVideo stays false.
                        if(installAdView!=null && admobWrapper !=null && admobWrapper.isInstallAd()){
                            installAdView
                                    .setNativeAd(admobWrapper.getAdmobNativeAd().mNativeAppInstallAd);
                            hasVideo = admobWrapper.getAdmobNativeAd().mNativeAppInstallAd.getVideoController().hasVideoContent();
                        }else if(installAdView!=null && adxWrapper !=null && adxWrapper.isInstallAd()){
                            installAdView
                                    .setNativeAd(adxWrapper.getAdxNativeAd().mNativeAppInstallAd);
                            hasVideo = adxWrapper.getAdxNativeAd().mNativeAppInstallAd.getVideoController().hasVideoContent();
                        }else if(installAdView!=null && admob1Wrapper !=null && admob1Wrapper.isInstallAd()){
                            installAdView
                                    .setNativeAd(admob1Wrapper.getAdmobNativeAd().mNativeAppInstallAd);
                            hasVideo = admob1Wrapper.getAdmobNativeAd().mNativeAppInstallAd.getVideoController().hasVideoContent();
                        }

                    } else if (AdmobTypeHelper.isContentType(this.ad.getAdmobAdType())) {
                        // Content ads never set hasVideo, so when a URL exists they always take
                        // the image branch below.
                        if(contentAdView!=null && admobWrapper !=null && admobWrapper.isContentAd()){
                            contentAdView
                                    .setNativeAd(admobWrapper.getAdmobNativeAd().mNativeContentAd);
                        }else if(contentAdView!=null && adxWrapper !=null && adxWrapper.isContentAd()){
                            contentAdView
                                    .setNativeAd(adxWrapper.getAdxNativeAd().mNativeContentAd);
                        }else if(contentAdView!=null && admob1Wrapper !=null && admob1Wrapper.isContentAd()){
                            contentAdView
                                    .setNativeAd(admob1Wrapper.getAdmobNativeAd().mNativeContentAd);
                        }
                    }
                    // Example: an install ad with video makes hasVideo true, so the cover gets the
                    // default big drawable and the media view is shown and registered. Without
                    // video and with a URL, the image loads with a listener that receives this
                    // view.
                    if (urlImage != null && coverView != null && !hasVideo) {
                        coverView.setVisibility(View.VISIBLE);
                        imageLoader.displayImage(urlImage, coverView,
                                coverOptions, new ImageLoadListener(this));
                    } else {
                        coverView.setImageResource(R.drawable.new_res_page_big_default);
                    }
                    if (hasVideo && mediaView != null && installAdView!=null) {
                        mediaView.setVisibility(View.VISIBLE);
                        installAdView.setMediaView(mediaView);
                    }
                }
            }
        }
    }

    @Override
    protected void onCardClick(View clickTarget) {
    }

    public void reportAction(String action) {
        // Any exception while building or sending the payload, JSON or otherwise, is printed and
        // the event is dropped.
        if(!noTemplate){
            try {
                JSONObject adInfo = new JSONObject();
                adInfo.put("adsrc", ad.getSourceType());
                adInfo.put("adview", adViewType);
                adInfo.put("action", action);
                // pageType must be non-null to read its key; a null value ends in the catch below.
                adInfo.put("page", pageType.getKey());
                adInfo.put("scene", sceneName);

                Context appContext = AppContext.get();
                LogHelper.d("ResultCard", "Card Report :  " + adInfo.toString());
                // Sent under ds_srp_ad, while InnerSingleAdNormalView reports under
                // ds_full_rpage_ad.
                AdReporter.getInstance(appContext).report("ds_srp_ad", adInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
