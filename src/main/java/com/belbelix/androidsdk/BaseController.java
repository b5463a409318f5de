/*
 * Base controller for ad placements: it requests batches of ads, keeps them in a per-placement
 * pool, binds a model's media to views, watches views for impressions and gates clicks before
 * redirecting. loadAd either serves from the pool or starts an AdLoadTask, whose result comes back
 * through onLoadAdSuccess or onLoadAdFailure; then onLoadAdDone calls displayAd, which subclasses
 * override, unless the load was a preload. The status field keeps one request in flight per
 * controller. The listener set by setListener receives error, impression and other callbacks until
 * clear drops it. Click counters live in a static ClickManager shared by every controller.
 */
package com.belbelix.androidsdk;

import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.DEBUG;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.ERROR;
import static com.belbelix.androidsdk.logging.BelbelixLogger.Levels.WARN;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.ui.AdChoicesView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is the listener type that subclasses report to; implementing AdLoadTaskListener is how the
 * asynchronous load results reach this controller.
 */
public class BaseController<T extends BaseListener> implements AdLoadTask.AdLoadTaskListener {

  /**
   * Static, so the per-model-id click counters are shared across all controller instances in the
   * process, not reset per controller.
   */
  static ClickManager clickManager = new ClickManager();

  Belbelix belbelix;

  /**
   * LOADING marks a request in flight, and only IDLE lets loadAd start one. FAIL is set only when
   * building or starting the request throws.
   */
  enum Status {
    LOADING, IDLE, FAIL
  }

  public ImageManager imageManager;
  VideoManager videoManager;
  ImpressionManager impressionManager;

  /**
   * Held softly, so get() can return null; it is replaced by the container view's context in
   * bindAdModel2AdView.
   */
  SoftReference<Context> weakContext = null;

  Status status;
  String placementName;
  AdPooling adPooling;
  /**
   * Both thresholds are read once from the "general" configuration in the constructor, so this
   * instance keeps the values it saw at creation.
   */
  final int MAX_CLICKS;
  final int MIN_CLICK_TRIGGER;
  private T _listener;

  BaseController(Context context, String key, String placementName, String mediationAdapter) {

    belbelix = Belbelix.getInstance(context);
    belbelix.setKey(key);
    belbelix.setMediationAdapter(mediationAdapter);
    impressionManager = new ImpressionManager();
    imageManager = new ImageManager(context);
    videoManager = new VideoManager(context);
    weakContext = new SoftReference<>(context);
    this.placementName = placementName;
    status = Status.IDLE;
    adPooling = new AdPooling(context, placementName);
    BelbelixLogger.addPlacementInfo(placementName);
    MAX_CLICKS = DynamicConfiguration
        .getIntFallbackToDefault("general", DynamicConfiguration.Settings.maxClicks);
    MIN_CLICK_TRIGGER = DynamicConfiguration
        .getIntFallbackToDefault("general", DynamicConfiguration.Settings.minClickTrigger);
  }

  /**
   * Delegates with an empty mediation adapter.
   */
  BaseController(Context context, String key, String placementName) {
    this(context, key, placementName, "");
  }

  public void setLogger(Boolean isDebugging, String mode) {
    belbelix.setLogger(isDebugging, mode);
  }

  public void setSandbox(boolean isSandboxEnvironment) {
    belbelix.setSandbox(isSandboxEnvironment);
  }

  protected String getPlacementName() {
    return placementName;
  }

  /**
   * After clear, getListener returns null, so callback sites that check for null stop notifying.
   */
  public void clear() {

    imageManager.clear();
    impressionManager.clear();
    videoManager.clear();
    _listener = null;
  }

  void loadAd() {

    loadAd(1, true);
  }

  /**
   * Serves pooled ads when the pool is larger than bufferMin; otherwise it starts a network
   * request for count ads.
   */
  void loadAd(int count, boolean preloading) {
    List<BaseModel> pooledAds = getPoolAds();
    // The comparison is strict: with bufferMin 2, a pool of 3 ads is served directly, while a pool
    // of 2 starts a request.
    if (pooledAds.size() > DynamicConfiguration.getIntFallbackToDefault(placementName,
        DynamicConfiguration.Settings.bufferMin)) {
      onLoadAdDone(preloading, pooledAds);
      BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|LoadAds but pool isn't empty",
          null, "placement", placementName);
    } else {
      try {
        // A call made while a request is in flight, or with count below 1, does nothing.
        if (status == Status.IDLE && count >= 1) {

          AdLoadTask mAdLoadTask = new AdLoadTask(
              belbelix.getApiKey(),
              new BaseAdRequest(placementName, count, preloading, belbelix.getDeviceInfo()),
              this, weakContext.get());

          // LOADING is set before the task runs, so a second loadAd arriving before the callback
          // is ignored rather than issuing a duplicate request.
          status = Status.LOADING;
          // From API 11 the task runs on Belbelix.Executor; older platforms use the default
          // execute.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mAdLoadTask.executeOnExecutor(Belbelix.Executor);
          } else {
            mAdLoadTask.execute();
          }
        }
      } catch (Exception e) {
        // Only failures to create or start the task land here; network failures arrive later
        // through onLoadAdFailure.
        status = Status.FAIL;
        BelbelixLogger.BelbelixLog(ERROR, "Could not load Ad for placement", e,
            "placement", placementName);
      }
    }
  }

  @Override
  public final void onLoadAdSuccess(BaseAdRequest response, BaseAdResponse baseResponse) {

    // Status goes back to IDLE first, so displayAd, reached through onLoadAdDone below, may start
    // another load.
    status = Status.IDLE;
    if (baseResponse != null && baseResponse.getJSONSlots() != null && baseResponse.getJSONSlots()
        .length() != 0) {
      List<BaseModel> models = new ArrayList<>();
      // Each slot becomes a BaseModel tagged with the response's request id. Invalid models are
      // logged and left out of both the pool and the list passed on.
      for (int i = 0, size = baseResponse.getJSONSlots().length(); i < size; i++) {
        BaseModel model = new BaseModel(baseResponse.getJSONSlots().optJSONObject(i),
            baseResponse.getRequestId());
        if (model.isValid()) {
          models.add(model);
          // When preloadVast is on, the video for each valid model is fetched ahead of time, with
          // no per-request callback.
          if (DynamicConfiguration.getBoolean("general", DynamicConfiguration.Settings.preloadVast)) {
            videoManager.requestVideo(model, null, getListener());
          }
        } else {
          BelbelixLogger.BelbelixLog(WARN, "AdModel is not valid", null, "id",
              model.getId(), "placement", placementName);
        }
      }
      // If every slot was invalid, an empty list is pooled and onLoadAdDone still runs with it.
      adPooling.addToPool(models);
      onLoadAdDone(response.preloading, models);
    } else {
      // A null response, null slots or zero slots are all routed to the failure path as GENERIC.
      onLoadAdFail(response, AdError.GENERIC,
          new Exception("Null Response OR Response without a slot"));
      BelbelixLogger.BelbelixLog(WARN, "Load ads list is empty", null,
          "placement", placementName);
    }
  }

  @Override
  public final void onLoadAdFailure(BaseAdRequest response, AdError error, Exception exception) {

    // Like an empty success response, a transport failure returns to IDLE, so later loadAd calls
    // can start a new request.
    status = Status.IDLE;

    // Trigger BaseController onLoadAdFail(), so inheritances can override
    onLoadAdFail(response, error, exception);
  }

  /**
   * Hook for subclasses. A preload only fills the pool; a non-preload load goes on to displayAd.
   */
  void onLoadAdDone(boolean preloading, List<BaseModel> models) {

    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|onLoadAdDone", null,
        "placement", placementName);
    if (!preloading) {
      displayAd();
    }
  }

  /**
   * The request JSON is logged best-effort: if response is null or serialising it throws, an empty
   * string is logged. Listener notification happens even when error is null.
   */
  void onLoadAdFail(BaseAdRequest response, AdError error, Exception exception) {

    if (error != null) {
      String json = "";
      try {
        json = response.getJsonObject().toString();
      } catch (Exception ignored) {

      }
      BelbelixLogger.BelbelixLog(ERROR,
          "onLoadAdFail " + (exception != null ? exception.getMessage() : ""),
          exception, "request", json, "adError", error.toString(),
          "placement", placementName);
    }

    T listener = getListener();
    if (listener != null) {
      listener.onAdError(error);
    }
  }

  /**
   * Base version only logs and reports success; subclasses override it to show an ad.
   */
  boolean displayAd() {

    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|displayAd", null, "placement",
        placementName);
    return true;
  }

  public void loadMedia(BaseModel model, ImageView imageView,
      VideoView videoView) {

    if (model == null) {
      BelbelixLogger.BelbelixLog(
          ERROR,
          "Invalid BaseModel",
          null,
          "placement",
          placementName);
    } else {
      bindModelToMediaViews(model, imageView, videoView, null);
    }
  }

  /**
   * A VAST tag takes priority over the image. The image is the fallback when there is no video
   * view or video loading fails. The progress view is touched only when one of the first two
   * branches completes.
   */
  void bindModelToMediaViews(
      @NonNull final BaseModel model,
      final ImageView AdContentImage,
      final VideoView AdVideoView,
      View AdVideoProgress) {

    if (model.hasVastTag()) {

      // Check if we can display a video
      if (AdVideoView == null) {
        // Without a video view the ad falls back to its image; if there is no image view either,
        // nothing is shown. The early return also leaves the progress view untouched.
        if (AdContentImage != null) {
          // we have an image to fall back to
          fallbackToImage(AdContentImage, model.getImage().getUrl());
          BelbelixLogger.BelbelixLog(ERROR, "VideoModel without VideoView",
              null, "id", model.getId(), "placement", placementName);
        }
        return;
      }

      // valid VideoTag and available VideoView, so try to play video
      if (AdContentImage != null) {
        AdContentImage.setVisibility(View.GONE);
      }

      if (AdVideoView != null) {
        AdVideoView.setVisibility(View.VISIBLE);
      }

      // Asynchronous: on success a BelbelixVideoListener built from the current context drives
      // playback; on failure the video view is hidden and the image is shown instead.
      videoManager.requestVideo(model, new VastParseAndVideoDownloadTask.Listener() {
        @Override
        public void onSuccess(BaseModel model) {

          VideoModel videoModel = model.getVideo();
          AdVideoView
              .setListener(new BelbelixVideoListener(weakContext.get(), BaseController.this));
          AdVideoView.playVideo(videoModel);
        }

        @Override
        public void onFailure(VastParseAndVideoDownloadTask.Exception e) {
          if (AdVideoView != null) {
            AdVideoView.setVisibility(View.GONE);
          }
          fallbackToImage(AdContentImage, model.getImage().getUrl());
          BelbelixLogger
              .BelbelixLog(ERROR, "Failed to load Video, fallback to Image ", e, "ad",
                  e.getModel().getId(), "placement", placementName);
        }
      }, getListener());
    } else if (model.getImage().isValid()) {
      // No video tag, so show the image
      if (AdVideoView != null) {
        AdVideoView.setVisibility(View.GONE);
      }
      // Reached only when there is no VAST tag and the image is valid.
      fallbackToImage(AdContentImage, model.getImage().getUrl());
    } else {
      BelbelixLogger.BelbelixLog(
          ERROR,
          "No valid media Asset",
          null,
          "id",
          model.getId(),
          "placement",
          placementName);
      // Returning here leaves the progress view in whatever state it had.
      return;
    }

    if (AdVideoProgress != null) {
      // Progress is shown only for video ads, because image ads never report progress.
      AdVideoProgress.setVisibility(model.hasVastTag() ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * A null image view makes this a no-op, so callers need not check.
   */
  void fallbackToImage(ImageView AdContentImage, String url) {

    if (AdContentImage != null) {
      AdContentImage.setVisibility(View.VISIBLE);
      imageManager.loadImageInto(url, AdContentImage);
    }
  }

  void bindAdModel2AdView(View containerView, BaseModel model) {

    if (containerView != null) {
      // Later clicks, fullscreen video and AdChoices redirects use the context of the view the ad
      // was bound to.
      weakContext = new SoftReference<>(containerView.getContext());
    }

    // Check if not mediated then layout should contain the ChoicesView
    if (!belbelix.isMediated() && !adChoicesExistsInLayout(containerView)) {
      // A missing AdChoicesView in an unmediated layout is only logged; binding and impression
      // tracking still proceed.
      BelbelixLogger
          .BelbelixLog(ERROR, "Ad layout must contains an AdChoicesView. Please check Belbelix Docs : https://sdk-docs.example/docs", null,
              "id", model.getId(), "placement", placementName);
    }

    try {
      // Visibility conditions are rebuilt from placement configuration on each bind. An exception
      // from observing is logged and swallowed, so the ad can stay bound without impression
      // tracking.
      impressionManager
          .observeView(this, model, containerView, createVisibilityConditions());
      BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|bindAdModel2AdView", null,
          "id", model.getId(),
          "placement", placementName);
    } catch (Exception e) {
      BelbelixLogger.BelbelixLog(true, ERROR,
          "Fail to observe View", e, "id", model.getId(),
          "placement", placementName);
    }
  }

  /**
   * Removing the model from the pool stops an ad that has already been seen from being served
   * again by loadAd.
   */
  void impressionRegistered(View containerView, BaseModel model) {

    BelbelixLogger.addAdInfo(model != null ? model.getId() : null);

    adPooling.removeFromPool(model);

    T listener = getListener();
    if (listener != null) {
      listener.onAdImpression();
    }
    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|onImpressionRegistered", null,
        "id", model.getId(), "placement", placementName);
  }

  /**
   * A click is redirected only after it passes these checks in order: a live context, visibility,
   * a non-empty destination, the trigger count and the per-load cap. Each failed check returns
   * false without redirecting.
   */
  boolean handleClickOnAdView(BaseModel model, View containerView) {

    boolean clicked = false;
    BelbelixLogger.BelbelixLog(true, DEBUG, "Funnel|handleClickOnAdView",
        null, "placement", placementName);

    if (model == null) {
      BelbelixLogger.BelbelixLog(ERROR, "Could not click empty model",
          null, "placement", placementName);
      return false;
    }

    if (weakContext != null && weakContext.get() != null) {

      BelbelixLogger.addAdInfo(model != null ? model.getId() : null);

      // Click should fulfill visibility
      if (containerView == null || !impressionManager.isModelConsideredVisible(model)) {
        // Clicks count only when the impression manager currently considers this model visible.
        BelbelixLogger.BelbelixLog(WARN,
            "Could not perform click on view that doesn't fulfil the visibility conditions", null,
            "visibilityCondition",
            containerView == null ? "null" : createVisibilityConditions().toString(), "model",
            model.getId(), "placement", placementName);
        return false;
      }

      String url = model.getDestinationUrl();
      if (TextUtils.isEmpty(url)) {
        BelbelixLogger.BelbelixLog(ERROR, "Could not redirect to URL because: URL is empty",
            null, "placement", placementName);
        return false;
      }

      // Only a count equal to MIN_CLICK_TRIGGER passes both checks below. With a trigger of 2 and
      // counts 1, 2, 3 on successive calls, the first is below the trigger, the second proceeds
      // and the third is above it.
      final int handleClickCount = clickManager.getHandleClickCount().inc(model.getId());

      // XXX: Fewer handled clicks than the trigger threshold
      if (handleClickCount < MIN_CLICK_TRIGGER) {
        BelbelixLogger
            .BelbelixLog(true, DEBUG, "Trigger click less times than min threshold", null,
                "clicks", Integer.toString(handleClickCount));
        return false;
      }

      // XXX: Too Many clicks without loads
      if (handleClickCount > MIN_CLICK_TRIGGER) {
        BelbelixLogger
            .BelbelixLog(true, DEBUG, "Trigger click too many times without first load", null,
                "clicks", Integer.toString(handleClickCount));
        return false;
      }

      // Counted only for clicks that passed the trigger gate. With MAX_CLICKS 3, the fourth such
      // click on the same model is refused and the handle count is reset.
      final int loadClickCount = clickManager.getLoadClickCount().inc(model.getId());

      // XXX: Allowed clicks in same load count exceeded
      if (loadClickCount > MAX_CLICKS) {
        // XXX: User keep clicking within the same load
        clickManager.getHandleClickCount().reset(model.getId());
        BelbelixLogger
            .BelbelixLog(ERROR, "Trigger click above max threshold", null, "placement",
                placementName,
                "clicks", Integer.toString(loadClickCount));
        return false;
      }

      // The method's result is whatever redirectUser reports; the listener and trackers are passed
      // so it can notify and track.
      clicked = Utils.redirectUser(weakContext.get(),
          url, model.getClickUrls(), model.getTrackers(), getListener(), model);
    } else {
      BelbelixLogger.BelbelixLog(ERROR,
          "Could not redirect to URL because Activity is not available", null,
          "placement", placementName);
    }

    return clicked;
  }

  void loadFullscreenVideo(VideoModel videoModel) {

    if (videoModel == null) {
      BelbelixLogger.BelbelixLog(ERROR,
          "Open fullscreen without model", null, "placement", placementName);
    } else {
      // If the context has been collected, the fullscreen request is dropped silently.
      Context context = weakContext.get();
      if (context != null) {
        context.startActivity(
            new Intent(context, VideoActivity.class)
                .putExtra("VideoModel", (Parcelable) videoModel));
      }
    }
  }

  public void bindAdChoice(AdChoicesView adChoicesView, AdChoices adChoices) {
    if (adChoicesView != null) {
      // This controller is passed to the view along with the AdChoices data.
      adChoicesView.setAdChoices(adChoices, this);
    }
  }

  public void loadAdChoiceUrl(String url) {
    // Any failure, including a collected context (a NullPointerException from get()) or no
    // activity to handle the URL, is caught and logged.
    try {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      weakContext.get().startActivity(browserIntent);
      BelbelixLogger.BelbelixLog(true, DEBUG, "Redirect to AdChoice Url", null, url);
    } catch (Exception e) {
      BelbelixLogger
          .BelbelixLog(ERROR, "Fail to open AdChoice redirection url");
    }
  }

  VisibilityConditions createVisibilityConditions() {

    // Percentage and minimum visible time come from placement-level configuration, which can
    // differ per placement.
    return new VisibilityConditions(
        DynamicConfiguration
            .getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.visibilityPercentage),
        DynamicConfiguration
            .getIntFallbackToDefault(placementName, DynamicConfiguration.Settings.visibilityMinTime));
  }

  public void setListener(T adListener) {

    _listener = adListener;
  }

  protected T getListener() {

    return _listener;
  }

  void connectExtraFieldsToView(View view, HashMap<String, Integer> names,
      List<ExtraFieldModel> extraFieldList) {
    // Missing inputs make the call a no-op.
    if (view == null || extraFieldList == null || names == null) {
      return;
    }

    Integer id;
    View v;
    for (ExtraFieldModel item : extraFieldList) {
      // Each field has its own try, so a field whose id is absent from names skips only that
      // field. Unboxing its null view id for findViewById throws, and the catch absorbs it.
      try {
        id = names.get(item.getId());
        v = view.findViewById(id);
        if (v != null) {

          // Field types other than TEXT and IMAGE, or a view of the wrong class, are skipped.
          switch (item.getType()) {
            case TEXT:
              if (v instanceof TextView) {
                ((TextView) v).setText(item.getValue());
              }
              break;

            case IMAGE:
              if (v instanceof ImageView) {
                imageManager.loadImageInto(item.getValue(), (ImageView) v);
              }
              break;
          }
        }
      } catch (Exception ignored) {

      }
    }
  }

  protected List<BaseModel> getPoolAds() {

    return adPooling.getAds();
  }

  // Searches the view hierarchy for an AdChoicesView
  boolean adChoicesExistsInLayout(View view) {

    // Depth-first; it stops at the first match. A null view yields false, since instanceof is
    // false for null.
    if (view instanceof AdChoicesView) {
      return true;
    }

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; ++i) {
        if (adChoicesExistsInLayout(viewGroup.getChildAt(i))) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Exposes the single process-wide click manager, so other classes share these counters.
   */
  static ClickManager getClickManager() {
    return clickManager;
  }
}
