/*
 * Turns video player callbacks into VAST tracking pings and player actions. Each event looks up
 * its tracker URLs on the VideoModel and fires them through Utils.triggerTracker. The companion,
 * click-through and fullscreen events also use the context or the controller. Both are held
 * weakly, so this listener does not keep them alive, and those three paths depend on them still
 * existing.
 */
package com.belbelix.androidsdk;

import android.content.Context;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.vastparser.ErrorCodes;
import com.belbelix.vastparser.VastValidationException;
import com.belbelix.vastparser.VideoEvents;

import java.lang.ref.WeakReference;

public class BelbelixVideoListener implements VideoListener {

    WeakReference<Context> weakContext;
    WeakReference<BaseController> controller;

    BelbelixVideoListener(Context context, BaseController controller) {
        this.weakContext = new WeakReference<Context>(context);
        this.controller = new WeakReference<BaseController>(controller);
    }

    @Override
    public void onAdVideoImpression(VideoModel model) {
        Utils.triggerTracker(model.impressions);
        // An impression also counts as the creativeView event, so both sets of URLs are fired.
        Utils.triggerTracker(model.getTracker(VideoEvents.creativeView.name()));
    }

    @Override
    public void onAdVideoProgress(VideoModel model, int progressInSec) {
        // Fires whichever trackers the model maps to this second of playback.
        Utils.triggerTracker(model.getProgressTracker(progressInSec));
    }

    @Override
    public void onAdVideoShowCompoundAd(VideoModel model, VideoView view) {
        // Skipped when the context has been collected. The companion view replaces the video view
        // before the player is released. If the companion ads fail validation, the error URLs for
        // that specific code are fired and the error is logged.
        if (weakContext.get() != null) {
            CompanionAdView companionAdView;
            try {
                companionAdView = new CompanionAdView(weakContext.get(), model.getCompanionAds());
                Utils.swapView(view, companionAdView);
                view.release();
            } catch (VastValidationException e) {
                Utils.triggerTracker(ErrorCodes.getURLs(model.error, e.errorCode));
                BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Unsupported CompanionAdView", e, "errorCode", e.errorCode.name());
            } catch (Exception e) {
                BelbelixLogger.BelbelixLog(BelbelixLogger.Levels.ERROR, "Cannot add CompanionAdView", e);
            }
        }
    }

    @Override
    public void onAdClickThru(VideoModel model) {
        Utils.redirectUser(weakContext.get(), model.clickThrough, model.clickTracking, model.getListener());

    }

    @Override
    public void onAdPaused(VideoModel model) {
        Utils.triggerTracker(model.getTracker(VideoEvents.pause.name()));
    }

    @Override
    public void onAdResume(VideoModel model) {
        Utils.triggerTracker(model.getTracker(VideoEvents.resume.name()));
    }

    @Override
    public void onAdError(VideoModel model, int dueTo, int errorCode) {
        // dueTo and errorCode are not passed on; every player error is reported as
        // VIDEO_PLAYER_CANNOT_PLAY.
        Utils.triggerTracker(ErrorCodes.getURLs(model.error, ErrorCodes.VIDEO_PLAYER_CANNOT_PLAY));
    }

    @Override
    public void onAdFullscreen(VideoModel model) {
        // Hands the model to the controller so the video can be played full screen.
        controller.get().loadFullscreenVideo(model);
    }

    @Override
    public void onAdMuted(VideoModel model) {
        Utils.triggerTracker(model.getTracker("mute"));
    }

    @Override
    public void onAdUnmuted(VideoModel model) {
        Utils.triggerTracker(model.getTracker("unmute"));
    }

}
