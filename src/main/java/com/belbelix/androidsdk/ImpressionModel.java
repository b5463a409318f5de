package com.belbelix.androidsdk;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * ImpressionModel is a software model that helps you manage the impression model for each view
 */
class ImpressionModel {

    /**
     * Lifetime in milliseconds, measured from creation.
     */
    private static final Integer EXPIRES_AFTER = DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.impressionModelExpirationTimeout);

    /**
     * The controller of each module that generates this Impression Model
     */
    WeakReference<BaseController> controller;
    /**
     * The model that creats this Impression Model
     */
    BaseModel model;

    /**
     * The view that is tracking this Impression Model
     */
    WeakReference<View> view;
    /**
     * The Visibility Conditions of that view
     */
    VisibilityConditions visibilityConditions;

    /**
     * The time this Impression Model was created
     */
    long createdOn = 0;

    /**
     * The first Point the model was visible
     */
    long firstTimeVisible = 0;

    /**
     * The time the visibility conditions were met
     */
    long visibilityConditionMetOn = 0;

    /**
     * Constructor for the Impression Model
     *
     * @param impressionController The Controller of the creating Module
     * @param model                The Model of the creting Module
     * @param view                 The View of the creating module
     * @param visibilityConditions The Set Visibility Conditions
     */
    ImpressionModel(BaseController impressionController, BaseModel model, View view, VisibilityConditions visibilityConditions) {
        // Weak references keep this model from holding the view or controller alive, so the
        // getters may return null.
        this.controller = new WeakReference<BaseController>(impressionController);
        this.model = model;
        this.view = new WeakReference<View>(view);
        this.visibilityConditions = visibilityConditions;
        // uptimeMillis is not affected by wall clock changes.
        this.createdOn = SystemClock.uptimeMillis();
    }

    /**
     * Checks if the {@link com.belbelix.androidsdk.ImpressionModel#visibilityConditions} Conditions are met
     *
     * @return true if they are, false otherwise
     */
    boolean conditionsMet() {
        boolean timeElapsedSinceFirstVisibilityEnough = false;
        boolean visibilityConditionsMet = isVisibleEnough();

        if (visibilityConditionsMet && firstTimeVisible == 0) {
            firstTimeVisible = SystemClock.uptimeMillis();
        }

        // Visibility must be continuous: any run that finds the view not visible enough restarts
        // the timer. With a minimum of 0 the conditions are met on the first visible run.
        if (!visibilityConditionsMet) {
            firstTimeVisible = 0;
        } else {
            long currentSystemTime = SystemClock.uptimeMillis();

            if (currentSystemTime - firstTimeVisible >= visibilityConditions.getMinTimeOnScreen()) {
                visibilityConditionMetOn = currentSystemTime;
                timeElapsedSinceFirstVisibilityEnough = true;
            }
        }

        return timeElapsedSinceFirstVisibilityEnough;
    }

    /**
     * Checks if the view shows at least the minimum visibility percentage of its area
     *
     * @return true if it does, false otherwise
     */
    boolean isVisibleEnough() {
        boolean visibilityConditionsMet = false;
        // A view that is gone, not VISIBLE or detached counts as not visible.
        if (view != null && view.get() != null && view.get().getVisibility() == View.VISIBLE && view.get().getParent() != null) {
            Rect rect = new Rect();
            View view = this.view.get();

            view.getGlobalVisibleRect(rect);
            long visibleSize = rect.width() * rect.height();
            long totalSize = view.getWidth() * view.getHeight();
            // A zero-size view counts as 0%. For example, a 1000x500 view with 1000x250 on screen
            // is 50%.
            long visibilityPercentage = totalSize > 0 ? visibleSize * 100 / totalSize : 0;
            visibilityConditionsMet = visibilityPercentage >= visibilityConditions.getMinVisibilityPercentage();
        }
        return visibilityConditionsMet;
    }

    boolean isExpired() {

        // The model expires only when strictly older than EXPIRES_AFTER.
        return (SystemClock.uptimeMillis() - createdOn) > EXPIRES_AFTER;
    }

    public BaseController getController() {
        return controller.get();
    }

    public View getView() {
        return view.get();
    }

    public BaseModel getModel() {
        return model;
    }
}
