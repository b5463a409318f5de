package com.belbelix.androidsdk;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.belbelix.androidsdk.DynamicConfiguration.Settings;
import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;

/**
 * Controller for the Belbelix ListView.
 * <p>
 * The spots on the ListView that an Ad pops up are controlled by {@link #adsStart} and {@link #adsFreq}
 * values that are changed via {@link #setFrequency(int, int)}.
 * For every ad loaded, the number of spots increase in the ListView.
 * Ads are moved from {@link #nativeAdPool} to a valid slot when it is reached, and more ads are requested
 * when the pool holds no more than {@link #adReqSlotsMin} ads.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BelbelixInstreamController extends BaseController<BelbelixInstreamListener> {
    // The null Integers are filled by updateConfigValues from DynamicConfiguration for this
    // placement. Null is the fallback handed over on the first read.
    Integer adReqSlotsMax = null;
    Integer adReqSlotsMin = null;
    int adsStart = 1;
    // adsFreq is the step between ad positions (user frequency + 1), and 0 means only one ad at
    // adsStart. With these defaults, ads go to 1, 6, 11 and so on.
    int adsFreq = 5;
    Integer adReqSlotsDecrease = null;
    Integer slotsToRequest = null;

    // Keyed by list position and sorted, so subMap can count the ads lying before any position.
    TreeMap<Integer, BaseModel>  nativeAdMap  = new TreeMap<Integer, BaseModel>();
    // Loaded ads not yet placed, handed out in arrival order.
    Queue<BaseModel> nativeAdPool = new LinkedList<BaseModel>();

    CommonAdapter commonAdapter;
    InstreamView instreamView = null;

    public BelbelixInstreamController(Activity context,
            String appKey,
            String placementKey,
            CommonAdapter commonAdapter) {
        super(context, appKey, placementKey);
        this.commonAdapter = commonAdapter;
        updateConfigValues();
        // The first request asks for the configured maximum.
        slotsToRequest = adReqSlotsMax;
    }

    /**
     * Defines the first ad position and the frequency Ads will be placed in the list.
     * The frequency is only applied when the position is valid.
     *
     * @param position  The first position for showing Ads. range >=0.
     * @param frequency How often Ads should be shown after the first one. range >=0.
     */
    public void setFrequency(int position, int frequency) {
        if (position >= 0) {
            int prevAdsStart = adsStart;
            int prevAdsFreq = adsFreq;
            this.adsStart = position;
            if (frequency >= 0) {
                if (frequency == 0) {
                    this.adsFreq = 0;
                } else {
                    // Stored as a step: a gap of 4 user rows becomes 5.
                    this.adsFreq = frequency + 1;
                }
                // Configuration may override the new values. If start or step end up changed, all
                // placed ads are dropped.
                updateConfigValues();
                if (prevAdsStart != adsStart || prevAdsFreq != adsFreq) {
                    nativeAdMap.clear();
                    updateVisibleAds();
                }
            } else {
                BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.WARN,
                        "Failed to set frequency: value was negative. The default value " + adsFreq + " was used instead");
            }
        } else {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.WARN,
                    "Failed to set starting position: value was negative. The default value " + adsStart + " was used instead");
        }
    }

    /**
     * Load more ads for the ListView.
     */
    void requestAds() {
        if (TextUtils.isEmpty(placementName)) {
            BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "The placement key is missing.");
            return;
        }
        // Never asks for more than the ads still needed to fill the list. With 20 user items,
        // start 1 and step 5, 4 ads are needed; with 1 placed and slotsToRequest 5, 3 are
        // requested.
        slotsToRequest = Math.min(getAdsCountToFillList() - nativeAdMap.size(), slotsToRequest);
        loadAd(slotsToRequest, true);
    }


    /**
     * Listener for when ads have successfully loaded. Adds the loaded ads to the pool and refreshes the list.
     */
    @Override
    void onLoadAdDone(boolean hasNext, List<BaseModel> models) {
        super.onLoadAdDone(hasNext, models);

        // A layout set through setLayout takes precedence. The dynamic layout is only built if
        // none exists.
        if (instreamView == null) {
            instreamView = new InstreamDynamicView(this, DynamicLayoutManager.instance()
                    .getLayoutForPlacement(weakContext.get(), placementName));
        }

        // An ad already placed in the list, or waiting for a slot, is not placed again.
        boolean added = false;
        for (BaseModel model : models) {
            if (!holdsAd(model.getId())) {
                nativeAdPool.add(model);
                added = true;
            }
        }

        // This also resets slotsToRequest to adReqSlotsMax, so the decrease below always starts
        // from the maximum. Max 5 and decrease 2 give 3, with a floor of 1.
        updateConfigValues();
        if (added) {
            updateVisibleAds();
        }

        slotsToRequest = Math.max(slotsToRequest - adReqSlotsDecrease, 1);

        BelbelixInstreamListener listener = getListener();

        if(listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * The pooled ads not yet seen, less those already placed in the list or waiting for a slot.
     */
    @Override
    protected List<BaseModel> getPoolAds() {
        List<BaseModel> ads = new ArrayList<BaseModel>();
        for (BaseModel model : super.getPoolAds()) {
            if (!holdsAd(model.getId())) {
                ads.add(model);
            }
        }
        return ads;
    }

    boolean holdsAd(String id) {
        for (BaseModel model : nativeAdMap.values()) {
            if (model.getId().equals(id)) {
                return true;
            }
        }
        for (BaseModel model : nativeAdPool) {
            if (model.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    void onLoadAdFail(BaseAdRequest adRequest, AdError error, Exception exception) {
        super.onLoadAdFail(adRequest, error, exception);
        // Stays -1 until updateConfigValues resets it. requestAds takes the minimum, so it passes
        // -1 as well.
        slotsToRequest = -1;
    }

    @Override
    public VisibilityConditions createVisibilityConditions() {
        // Visibility defaults to 50 percent when the placement sets no value.
        return new VisibilityConditions(
                DynamicConfiguration.getInt(placementName, Settings.visibilityPercentage, 50),
                DynamicConfiguration.getIntFallbackToDefault(placementName, Settings.visibilityMinTime)
        );
    }

    /**
     * Notifies the controller that the user Adapter data set has changed. This also means that ads in previously
     * displayed positions may no longer be in the same positions.
     */
    public void notifyUserDataSetChanged() {
        try {
            // subMap's upper bound is exclusive, so ads at positions 0 through the new user count
            // are kept. With 10 user items, an ad at 10 stays and one at 11 is dropped. Any
            // exception empties the map.
            nativeAdMap = new TreeMap<Integer, BaseModel>(nativeAdMap.subMap(0, commonAdapter.getCommonCount() + 1));
        } catch (Exception exception) {
            nativeAdMap.clear();
        }
    }

    /**
     * Populate native ad spots.
     */
    void updateVisibleAds() {
        commonAdapter.onCommonAdapterCountNotifyDataSetChanged();
    }

    /**
     * It's responsible for converting an BelbelixListView position to a user's adapter position.
     * <p>
     * For example, assume there is only 1 Ad loaded and was placed on position 4 and user takes
     * user's position 4 in the list view. This method would normalize user's position 4 to return
     * the position 3 on user's adapter.
     *
     * @param position the current calculated position.
     * @return the adjusted position.
     */
    int normalizePos(int position) {
        // Subtracts the ads placed strictly before position. With ads at 1 and 6, list position 7
        // becomes user index 5. Positions below adsStart are returned as is.
        if (nativeAdMap.size() != 0 && position >= adsStart) {
            return position - nativeAdMap.subMap(0, position).size();
        }
        return position;
    }

    /**
     * It is responsible for checking whether the provided position index is a valid ad slot according to the order of
     * the ads and the user's data set.
     *
     * @param position the current calculated position.
     * @return true if it is a valid ad position.
     */
    boolean isValidAdSlot(int position) {
        // Called from getItemViewType, so asking about a slot can place a pooled ad there and
        // trigger a request.
        boolean isValid = true;
        if (adsFreq == 0) {
            isValid = (position - adsStart) == 0;
        } else {
            isValid = position >= adsStart && (position - adsStart) % adsFreq == 0;
        }
        // The position right after the last possible row (all needed ads plus all user items) is
        // never an ad slot.
        if (position == getAdsCountToFillList() + commonAdapter.getCommonCount()) isValid = false;

        if (isValid && !nativeAdMap.containsKey(position)) {
            moveAdFromPoolToList(position);
        }

        // A valid slot counts only if an ad is actually there. With an empty pool it stays a user
        // row.
        if (isValid && nativeAdMap.containsKey(position)) {
            return true;
        }
        return false;
    }

    /**
     * Responsible for moving the ads from pools to the {@link #nativeAdMap} and for further requests.
     *
     * @param position The position on which ad will be placed.
     */
    void moveAdFromPoolToList(int position) {
        if (!nativeAdPool.isEmpty()) {
            BaseModel baseModel = nativeAdPool.poll();
            // Adding an ad raises getCount, so the adapter is notified.
            nativeAdMap.put(position, baseModel);
            updateVisibleAds();
            BelbelixLogger.BelbelixLog(Levels.DEBUG, "Funnel|moveAdFromPoolToList", null,
                    "position", Integer.toString(position), "model", baseModel.getId());
        }

        // Runs even when nothing was moved, so an empty pool keeps asking for ads.
        if (nativeAdPool.size() <= adReqSlotsMin) {
            requestAds();
        }
    }

    /**
     * Handles click on the ad view.
     * If the model has a VAST tag and the click was outside its video view, the video is requested and shown
     * in fullscreen. If the click was on the video view, the video is paused and the usual click is fired.
     * Otherwise the usual click is fired.
     *
     * @param model the current model that needs to receive the click.
     * @param view the view that was clicked.
     * @return true if the click was successful.
     */
    @Override
    boolean handleClickOnAdView(final BaseModel model, final View view) {
        // For VAST ads clicked outside the video view, the click is reported as handled at once.
        // The fullscreen video, or on failure the ordinary click, follows asynchronously.
        if (model.hasVastTag()) {
            if (!instreamView.containsVideoView(view)) {
                videoManager.requestVideo(model, new VastParseAndVideoDownloadTask.Listener() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        loadFullscreenVideo(model.getVideo());
                    }

                    @Override
                    public void onFailure(VastParseAndVideoDownloadTask.Exception exception) {
                        BelbelixInstreamController.super.handleClickOnAdView(model, view);
                        BelbelixLogger.BelbelixLog(Levels.ERROR, "Fail to load Video for List", exception);
                    }
                }, getListener());
            } else {
                VideoModel videoModel = model.getVideo();
                if (videoModel != null){
                    videoModel.needToPause();
                }
                return super.handleClickOnAdView(model, view);
            }
        } else {
            return super.handleClickOnAdView(model, view);
        }
        return true;
    }

    /**
     * Responsible for checking whether the provided position index is actually an ad slot.
     *
     * @param position the current calculated position.
     * @return true if it is an ad slot.
     */
    boolean isAdSlot(int position) {
        // A pure lookup, unlike isValidAdSlot, which can place ads.
        return nativeAdMap.containsKey(position);
    }

    /**
     * Clears all internal reference to objects.
     */
    @Override
    public void clear() {
        super.clear();
        if (nativeAdMap != null) nativeAdMap.clear();
        if (nativeAdPool != null) nativeAdPool.clear();
        if (instreamView != null) instreamView.clear();
    }

    /**
     * Passes the applicable model to the ad view and binds them.
     *
     * @param convertView the View to fill with Model data.
     * @param position the index of data from the data set.
     */
    public void onBindViewWithModel(View convertView, int position){
        if (isAdSlot(position)) {
            BaseModel model = nativeAdMap.get(position);
            instreamView.onBindView(convertView, model);
            bindAdModel2AdView(convertView, model);
        }
    }

    /**
     * Sets the layout of the native ad based on a xml and the provided ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the {@link android.widget.TextView} for the app title
     * @param description The resource id of the {@link android.widget.TextView} for the app short description
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for the app cover
     * @param rating The resource id of the {@link android.widget.RatingBar} for the app stars rating
     * @param wick The resource id of the {@link android.widget.ImageView} for corner white triangle
     */
    public void setLayout(
            @LayoutRes int layoutRes,
            @IdRes int title,
            @IdRes int description,
            @IdRes int callToAction,
            @IdRes int disclaimer,
            @IdRes int icon,
            @IdRes int cover,
            @IdRes int rating,
            @IdRes int wick) {
        // The view takes no container, video, rating or wick id; the disclaimer is the AdChoicesView.
        this.instreamView = new InstreamXMLView(this, layoutRes, -1, title, description, icon, cover, callToAction,
                disclaimer);
    }

    /**
     * Sets the layout of the native ad based on a xml and the provided ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the {@link android.widget.TextView} for the app title
     * @param description The resource id of the {@link android.widget.TextView} for the app short description
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for the app cover
     * @param rating The resource id of the {@link android.widget.RatingBar} for the app stars rating
     */
    public void setLayout(
            @LayoutRes int layoutRes,
            @IdRes int title,
            @IdRes int description,
            @IdRes int callToAction,
            @IdRes int disclaimer,
            @IdRes int icon,
            @IdRes int cover,
            @IdRes int rating) {
        // The view takes no container, video, rating or wick id; the disclaimer is the AdChoicesView.
        this.instreamView = new InstreamXMLView(this, layoutRes, -1, title, description, icon, cover, callToAction,
                disclaimer);
    }

    void updateConfigValues() {
        // Kept to detect whether the configuration moved the ad grid.
        Integer prevAdsStart = adsStart;
        Integer prevAdsFreq = adsFreq;
        adReqSlotsMax = DynamicConfiguration.getInt(placementName, Settings.slotsMax, adReqSlotsMax);
        adReqSlotsMin = DynamicConfiguration.getInt(placementName, Settings.slotsMin, adReqSlotsMin);
        adReqSlotsDecrease = DynamicConfiguration.getInt(placementName, Settings.slotsDecrease, adReqSlotsDecrease);
        adsStart = DynamicConfiguration.getInt(placementName, Settings.positionStart, adsStart);
        // Configuration holds the gap in user rows, so 1 is subtracted for the fallback and added
        // back. With no value set, adsFreq 5 stays 5 and 0 stays 0.
        adsFreq = DynamicConfiguration.getInt(placementName, Settings.positionFreq, adsFreq - 1) + 1;
        // Every call, including each successful load, resets the request size to the maximum.
        slotsToRequest = adReqSlotsMax;
        if (prevAdsStart != adsStart || prevAdsFreq != adsFreq) {
            // Placed ads sit at positions of the old grid, so they are all dropped and the list is
            // refreshed.
            nativeAdMap.clear();
            updateVisibleAds();
        }
    }

    int getAdsCountToFillList() {
        // Integer division truncates toward zero: 20 user items, start 1 and step 5 give (20 - 1 -
        // 2) / 5 + 1 = 4. With step 0, a single ad is needed.
        return adsFreq == 0 ? 1 : ((commonAdapter.getCommonCount() - adsStart - 2) / adsFreq) + 1;
    }

    public int getCount() {
        return commonAdapter.getCommonCount() + nativeAdMap.size();
    }

    public long getItemId(int position) {
        // Ad rows report id -1.
        return isAdSlot(position) ? -1 : commonAdapter.getCommonItemId(normalizePos(position));
    }

    public int adItemViewType() {
        return commonAdapter.getAdItemViewType();
    }

    public int getItemViewType(int position) {
        // May place a pooled ad here as a side effect; see isValidAdSlot.
        return isValidAdSlot(position) ? adItemViewType() : commonAdapter.getCommonItemViewType(normalizePos(position));
    }

}
