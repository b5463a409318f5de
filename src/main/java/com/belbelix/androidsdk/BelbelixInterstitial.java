/*
 * Loads ads for a placement and shows them full screen, either as a carousel or as a single ad,
 * built from a server-supplied dynamic layout. loadAd or loadAndShowAd request carouselLength ads
 * from the base controller. onLoadAdDone stores the list in latestLoadAds, prefetches the first
 * ad's icon and image, and notifies the listener. showAd, through displayAd, then builds a
 * Carousel whose pages are filled by onCarouselBindView. closeAd removes the view and its fragment
 * and reports dismissal. The activity comes from the base class's weak context, so showing and
 * closing depend on it still existing.
 */
package com.belbelix.androidsdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.ui.AdChoicesView;
import com.belbelix.json2view.DynamicViewId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BelbelixInterstitial extends BaseController<BelbelixInterstitialListener> implements CarouselListener {
    /**
     * Shared tag that lets closeAd find the fragment that displayAd added.
     */
    final String INTERSTITIAL_FRAGMENT_TAG = "BELBELIX_INTERSTITIAL_FRAGMENT";

    @Deprecated
    public BelbelixInterstitial(Activity activity, String accessKey, String placementName, String placementId) {
        super(activity, accessKey, placementName, placementId);
    }

    public BelbelixInterstitial(Activity activity, String accessKey, String placementName) {
        super(activity, accessKey, placementName);
    }

    Carousel carousel;

    /**
     * Read by displayAd both to decide whether to warn about unfilled slots and to tell Carousel
     * which mode to use.
     */
    boolean enableCarousel = true; //carousel view is enabled by default

    /**
     * Null until the first load completes. This lets displayAd tell "never loaded" apart from
     * "loaded but empty". Each later load replaces the list.
     */
    List<BaseModel> latestLoadAds = null;

    @Override
    void onLoadAdDone(boolean isSuccess, List<BaseModel> modelList) {
        // Stored whatever isSuccess is, so a failed load also replaces the previously loaded ads.
        latestLoadAds = modelList;
        super.onLoadAdDone(isSuccess, modelList);
        if (isSuccess) {
            //show the top 1 model
            BaseModel topModel = null;
            if (latestLoadAds.size() > 0) {
                topModel = modelList.get(0);
            }

            if (topModel != null) {
                //load the icon and image
                if (!TextUtils.isEmpty(topModel.getIcon().getUrl())) {
                    // Requests the top ad's icon and image as soon as the load succeeds, ahead of
                    // any display, with no target view attached.
                    imageManager.loadImageInto(topModel.getIcon().getUrl());
                }

                if (!TextUtils.isEmpty(topModel.getImage().getUrl())) {
                    imageManager.loadImageInto(topModel.getImage().getUrl());
                }
            }
        }

        BelbelixInterstitialListener listener = getListener();
        // onAdLoaded fires whether or not the load succeeded.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Attached to the carousel in displayAd. It consumes the back key to close the ad and lets
     * every other key through.
     */
    View.OnKeyListener pressBack = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeAd();
                return true;
            }
            return false;
        }
    };

    @Override
    boolean displayAd() {
        super.displayAd();
        boolean isDisplayed = false;

        Activity activity = getActivity();
        if (activity == null) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Could not displayAd() without a valid Activity");
            return isDisplayed;
        }
        if (latestLoadAds == null) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Failed to call displayAd() without first load the ads");
            return isDisplayed;
        }

        if (latestLoadAds.size() == 0) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Failed to call displayAd() without an ad");
            return isDisplayed;
        }

        // Example: with carouselLength 5 and 3 loaded ads, the warning is logged and the loop
        // below shows 3 ads. With 8 loaded ads, it shows the first 5. In single mode no warning is
        // logged, but the same cap applies.
        int carouselLength = DynamicConfiguration.getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.carouselLength);
        if (enableCarousel && latestLoadAds.size() < carouselLength) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.WARN, "Failed to fill all ad slots for Carousel");
        }

        JSONObject jsonObject = DynamicLayoutManager.instance().getLayoutForPlacement(activity, placementName);

        // Returns false without notifying the listener. The loaded ads stay in latestLoadAds, so a
        // later call can retry once a layout is available.
        if (jsonObject == null) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Cannot Create Interstitial without Dynamic Layout");
            return false;
        }

        List<BaseModel> showedAds = new ArrayList<BaseModel>();
        for (int i = 0, loadedAdNum = Math.min(carouselLength, latestLoadAds.size()); i < loadedAdNum; i++) {
            showedAds.add(latestLoadAds.get(i));
        }

        carousel = new Carousel(activity, InterstitialViewHolder.class, jsonObject, showedAds, this, enableCarousel);
        carousel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Focus is taken so that pressBack receives the back key while the ad is on screen.
        carousel.setFocusableInTouchMode(true);
        carousel.requestFocus();
        carousel.setOnKeyListener(pressBack);

        // The fragment API exists from API level 11. Older devices get the carousel added straight
        // to the activity's content root, and closeAd undoes that by removing it from its parent.
        if (Build.VERSION.SDK_INT < 11) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(carousel);
        } else {
            // The fragment is added under INTERSTITIAL_FRAGMENT_TAG so closeAd can look it up and
            // remove it.
            InterstitialFragment iFragment = InterstitialFragment.newInstance(carousel);
            activity.getFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, iFragment, INTERSTITIAL_FRAGMENT_TAG)
                    .commit();
        }

        //tell the SDK user
        BelbelixInterstitialListener listener = getListener();
        if (listener != null) {
            listener.onAdDisplayed();
        }

        isDisplayed = true;
        return isDisplayed;
    }

    @Override
    public VisibilityConditions createVisibilityConditions() {
        // The ad must be 100 percent on screen unless the placement's configuration sets another
        // percentage. The minimum time falls back to the default setting.
        return new VisibilityConditions(
                DynamicConfiguration.getInt(placementName, DynamicConfiguration.Settings.visibilityPercentage, 100),
                DynamicConfiguration.getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.visibilityMinTime)
        );
    }

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeAd();
        }
    };

    /**
     * Each teardown step is wrapped on its own, so a missing parent, a null activity or a failed
     * fragment removal does not stop the others. carousel is nulled so later calls skip the
     * teardown, but onAdDismissed still fires on every call.
     */
    void closeAd() {
        BelbelixLogger.BelbelixLog(true, BelbelixLogger.Levels.DEBUG, "Funnel|Interstitial_closeAd", null, "placement", placementName);
        if (carousel != null) {
            ViewGroup viewGroup = null;
            try {
                // A carousel that has no parent gives null here, so removeView throws; the catch
                // absorbs that.
                viewGroup = (ViewGroup) carousel.getParent();
                viewGroup.removeView(carousel);
            } catch (Exception e) {
                //the carousel has no parent, nothing to remove it from
            }


            // On API 11 and above the carousel lives inside a fragment, which also has to be
            // removed. If getActivity() returns null, the resulting exception is swallowed by the
            // catch.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    FragmentManager fm = getActivity().getFragmentManager();
                    Fragment f = fm.findFragmentByTag(INTERSTITIAL_FRAGMENT_TAG);
                    if (f != null) {
                        fm.beginTransaction().remove(f).commit();
                    }
                } catch (Exception e) {
                }
            }
            carousel = null;

        }
        //tell the SDK user
        BelbelixInterstitialListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onCarouselBindView(final View view, final BaseModel model, int position, int layoutIndex) {
        Object tag = view.getTag();
        if (tag instanceof InterstitialViewHolder) {
            final InterstitialViewHolder holder = (InterstitialViewHolder) tag;
            if (holder.title != null) {
                holder.title.setText(model.getTitle());
            }
            if (holder.description != null) {
                holder.description.setText(model.getDescription());
            }
            if (holder.ctaBtn != null) {
                holder.ctaBtn.setText(model.getCTAText());
            }
            if (holder.closeBtn != null) {
                holder.closeBtn.setOnClickListener(closeListener);
            }
            if (holder.redirectBtn != null) {
                // A new listener is created per page so that the click is handled with that page's
                // model and root view.
                holder.redirectBtn.setOnClickListener(new InterstitialClickListener(view, model));
            }

            bindModelToMediaViews(model, holder.imageView, holder.videoView, holder.videoOnly);

            //load the icon & rating view
            if (holder.icon != null) {
                imageManager.loadImageInto(model.getIcon().getUrl(), holder.icon);
            }
            if (holder.rating != null) {
                if (!TextUtils.isEmpty(model.getRatingImageUrl())) {
                    // If the rating image fails to load, the rating view is made INVISIBLE, which
                    // keeps its space in the layout. With an empty rating URL, nothing is loaded
                    // and the view is left unchanged.
                    imageManager.loadImageInto(model.getRatingImageUrl(), new ImageLoadListener() {
                        @Override
                        public void imageHasLoaded(String url, Bitmap bitmap) {
                            holder.rating.setImageBitmap(bitmap);
                        }

                        @Override
                        public void imageFailedToLoad(String url) {
                            holder.rating.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }

            //append AdChoice
            if (holder.adChoicesView != null) {
                bindAdChoice(holder.adChoicesView, model.getAdChoices());
            }

            //handle ext view id
            connectExtraFieldsToView(view, holder.ids, model.getExtra());
        }

        bindAdModel2AdView(view, model);
    }

    /**
     * Both load methods request carouselLength ads. They differ only in the boolean passed to the
     * base loadAd: false here, true in loadAd.
     */
    public void loadAndShowAd() {
        super.loadAd(DynamicConfiguration.getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.carouselLength),
                false);
    }

    /**
     * this method will load Advanced Ad, and prepare this ad for later use.
     * <br/> Nevertheless, you have to call {@link BelbelixInterstitial#showAd()} to start the ad.
     */
    @Override
    public void loadAd() {
        super.loadAd(DynamicConfiguration.getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.carouselLength),
                true);
    }

    /**
     * call this method to show the ad
     *
     * @return true if the ad can be shown immediately. Otherwise, return false
     * @see BelbelixInterstitial#isReady()
     */
    public boolean showAd() {
        // Returns false for the same reasons displayAd does: no activity, no loaded ads, or no
        // layout.
        return displayAd();
    }

    /**
     * @return the ad is ready to be shown to the user.
     */
    public boolean isReady() {
        boolean isReady = false;
        // Repeats displayAd's ad and layout checks as of this call, but does not check that the
        // activity is still alive.
        if (latestLoadAds != null && latestLoadAds.size() > 0) {

            //double check if the Belbelix already fetched the layout
            if (null != DynamicLayoutManager.instance().getLayoutForPlacement(getActivity(), placementName)) {
                isReady = true;
            }
        }
        return isReady;
    }

    /**
     * call this method to specify whether the show-ad-mode is carousel or single.
     *
     * @param useCarouselMode true if the Interstitial should have carousel mode, false for single mode
     */
    public void setCarouselMode(boolean useCarouselMode) {
        // Takes effect at the next displayAd; a carousel already on screen keeps its mode.
        this.enableCarousel = useCarouselMode;
    }

    /**
     * Returns null when the weak context has been collected or is not an Activity. displayAd,
     * closeAd and isReady all depend on this.
     */
    private Activity getActivity() {
        if (weakContext != null && weakContext.get() instanceof Activity) {
            return (Activity) weakContext.get();
        }
        return null;
    }

    /**
     * Holds the page's root view rather than the clicked button, so the whole ad view is passed to
     * handleClickOnAdView. The interstitial closes only when that call returns true.
     */
    class InterstitialClickListener implements View.OnClickListener {
        View view;
        BaseModel model;

        InterstitialClickListener(View view, BaseModel model) {
            this.view = view;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            if(handleClickOnAdView(model, view)){
            	closeAd();
            }
        }
    }

    /**
     * Each field is matched to a layout view through its DynamicViewId id. ids carries the
     * extra-field mapping that is passed to connectExtraFieldsToView.
     */
    public static class InterstitialViewHolder {
        @DynamicViewId(id = "avo_close")
        public View closeBtn;
        @DynamicViewId(id = "avo_title")
        public TextView title;
        @DynamicViewId(id = "avo_description")
        public TextView description;
        @DynamicViewId(id = "avo_cta_button")
        public TextView ctaBtn;
        @DynamicViewId(id = "avo_image")
        public ImageView imageView;
        @DynamicViewId(id = "avo_rating")
        public ImageView rating;
        @DynamicViewId(id = "avo_icon")
        public ImageView icon;
        @DynamicViewId(id = "avo_adChoices")
        public AdChoicesView adChoicesView;

        @DynamicViewId(id = "avo_video")
        public VideoView videoView;

        @DynamicViewId(id = "avo_video_only")
        public View videoOnly;

        @DynamicViewId(id = "avo_redirect")
        public View redirectBtn;

        public HashMap<String, Integer> ids;
    }
}
