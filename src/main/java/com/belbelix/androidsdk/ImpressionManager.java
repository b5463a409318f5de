package com.belbelix.androidsdk;

import android.text.TextUtils;
import android.view.View;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ImpressionManager keeps track of both Banners and Native Ads, and when they are considered visible on screen.
 * When they are, it fires their impression urls and informs their controller
 */
class ImpressionManager {
    /**
     * Static, so a model is counted once across all instances, and clear() on any instance empties
     * it for all of them.
     */
    static List<BaseModel> trackedModels = Collections.synchronizedList(new ArrayList<BaseModel>());
    /**
     * Period between tracker runs, in milliseconds.
     */
    static final Integer impressionManagerInterval = DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.impressionManagerInterval);
    ExecutorService impressionExecutor;
    List<ImpressionModel> trackingBuffer;
    IScheduleExecutor scheduleExecutor;

    /**
     * The Tracker's main runnable, that will be launched every {@link #impressionManagerInterval} milliseconds
     */
    protected final Runnable VisibilityTracker = new Runnable() {
        @Override
        public void run() {
            // The iterator of a synchronized list must be used while holding the list's lock.
            // Holding it also keeps the scan and the removals as one step against other list
            // calls.
            synchronized (trackingBuffer) {
                //scans and updates the state of the views in the trackingBuffer
                Iterator<ImpressionModel> iterator = trackingBuffer.iterator();
                while (iterator.hasNext()) {
                    boolean shouldRemove = false;

                    ImpressionModel impressionModel = iterator.next();

                    // conditionsMet records the first visible time as a side effect, so it is
                    // called once per model per run.
                    if (impressionModel.conditionsMet()) {
                        // once its conditions are met the model leaves the buffer
                        shouldRemove = true;

                        //Add the model to static trackedModels Array if it is not already
                        //if not tracked, then fire its impression urls and inform its controller
                        BaseModel model = impressionModel.getModel();
                        if (model != null) {
                            // A model already counted is dropped without firing again, so
                            // impression urls fire at most once per model.
                            if (!trackedModels.contains(model)) {
                                // Missing urls are logged only for models without a VAST tag.
                                if (model.getImpressionUrls() != null && model.getImpressionUrls().size() > 0) {
                                    impressionExecutor.execute(new UrlTrackerThread(impressionModel.model.getImpressionUrls()));
                                } else if (!model.hasVastTag()) {
                                    BelbelixLogger.BelbelixLog(Levels.ERROR, "Impression Urls Not Found " );
                                }

                                // The model is marked as counted even when it had no urls to fire.
                                trackedModels.add(model);

                                try {
                                    BaseController controller = impressionModel.getController();
                                    if (controller != null) {
                                        controller.impressionRegistered(impressionModel.getView(), model);
                                    }
                                } catch (Exception e) {
                                    BelbelixLogger.BelbelixLog(Levels.WARN, "Cannot inform Controller for Impression ", e);
                                }
                            }
                        } else {
                            BelbelixLogger.BelbelixLog(Levels.ERROR, "Could not track impression for null baseModel");
                        }
                    }

                    // Expired models leave the buffer even if they were never seen.
                    if (shouldRemove || impressionModel.isExpired()) {
                        iterator.remove();
                    }
                }

                // The tracker stops itself when nothing is left, and observeView starts it again.
                if (trackingBuffer.isEmpty()) {
                    scheduleExecutor.stop();
                }
            }
        }
    };

    /**
     * The ImpressionManager's public constructor, which initialises all data structures needed
     */
    public ImpressionManager() {
        // At most three url trackers run at the same time.
        impressionExecutor = Executors.newFixedThreadPool(3);

        trackingBuffer = Collections.synchronizedList(new ArrayList<ImpressionModel>());

        scheduleExecutor = new ScheduleExecutor(this);
    }


    /**
     * Adds a BaseModel and a view to the impression manager so it knows to keep track of them
     *
     * @param controller          The Controller of the module
     * @param baseModel           The BaseModel of the Banner or Native Ad
     * @param view                The View displaying this Banner or Native Ad
     * @param visibilityCondition The Visibility conditions set for this Model
     */
    public void observeView(BaseController controller, BaseModel baseModel, View view, VisibilityConditions visibilityCondition) {
        // Null or invalid input is ignored, and so is a model already counted.
        if (baseModel != null && view != null && baseModel.isValid()) {
            ImpressionModel viewInTrackerQueue = null;
            ImpressionModel modelInTrackerQueue = null;

            if (!trackedModels.contains(baseModel)) {

                synchronized (trackingBuffer) {
                    for (ImpressionModel impressionModel : trackingBuffer) {
                        if (TextUtils.equals(impressionModel.model.getId(), baseModel.getId())) {
                            modelInTrackerQueue = impressionModel;
                        }
                        if (impressionModel.getView() == view) {
                            viewInTrackerQueue = impressionModel;
                        }
                    }
                }

                // If both matches are the same entry, it is kept so its visibility timing
                // continues. Otherwise the same model on a new view, or a view reused for another
                // model, replaces the old entries with a fresh one whose timers start over.
                if (modelInTrackerQueue != null || viewInTrackerQueue != null) {
                    //if view or isModel are already Added in the Tracking Buffer
                    //if it is the same pair, then Abort, because the ImpressionModel is already in the queue
                    if(modelInTrackerQueue != viewInTrackerQueue) {
                        //Reuse Views for the same ViewGroup and inform accordingly.
                        trackingBuffer.remove(modelInTrackerQueue);
                        trackingBuffer.remove(viewInTrackerQueue);
                        trackingBuffer.add(new ImpressionModel(controller, baseModel, view, visibilityCondition));
                    }
                } else {
                    //Assume that it is a new impression
                    trackingBuffer.add(new ImpressionModel(controller, baseModel, view, visibilityCondition));
                }

                // Has no effect when the tracker is already running.
                scheduleExecutor.start();
                BelbelixLogger.BelbelixLog(Levels.INFO, "Added Native Ad in Impression Manager queue");
            }
        }
    }

    /**
     * Informs if a certain {@link BaseModel} is considered visible by the Impression Manager
     *
     * @param baseModel the {@link BaseModel} to check
     * @return true if that {@link BaseModel} was considered visible by the Impression manager
     */
    boolean isModelConsideredVisible(BaseModel baseModel) {
        return trackedModels.contains(baseModel);
    }


    /**
     * Because trackedModels is static, this also forgets impressions counted through other
     * instances.
     */
    void clear() {
        try {
            if (scheduleExecutor != null) {
                scheduleExecutor.stop();
            }
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "ImpressionManager, clear scheduleExecutor", e);
        }

        try {
            if (trackedModels != null) {
                trackedModels.clear();
            }
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "ImpressionManager, clear trackedModels", e);
        }

        try {
            if (trackingBuffer != null) {
                trackingBuffer.clear();
            }
        } catch (Exception e) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "ImpressionManager, clear trackingBuffer", e);
        }
    }

    /**
     * Defines the methods required for the ScheduleExecutor
     */
    interface IScheduleExecutor {
        void start();

        void stop();
    }

    /**
     * An implemented class of IScheduleExecutor which uses ScheduledExecutorService to run periodically
     */
    class ScheduleExecutor implements IScheduleExecutor {
        final ImpressionManager impressionManager;
        ScheduledExecutorService scheduledService;
        AtomicBoolean serviceStarted;
        ScheduledFuture<?> scheduledServiceFuture;

        /**
         * A single scheduler thread means tracker runs never overlap.
         */
        ScheduleExecutor(ImpressionManager _impressionManager) {
            this.impressionManager = _impressionManager;
            this.scheduledService = Executors.newScheduledThreadPool(1);
            this.serviceStarted = new AtomicBoolean(false);
            this.scheduledServiceFuture = null;
        }


        @Override
        public void start() {
            if (!serviceStarted.get()) {
                // compareAndSet lets only one of several concurrent callers schedule the tracker.
                if (serviceStarted.compareAndSet(false, true)) {
                    try {
                        // The first run happens immediately. Each later run starts a full interval
                        // after the previous one ends.
                        scheduledServiceFuture = scheduledService.scheduleWithFixedDelay(impressionManager.VisibilityTracker, 0, impressionManagerInterval, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        BelbelixLogger.BelbelixLog(Levels.ERROR, "Could not start Impression Service", e);
                    }
                }
            }
        }

        @Override
        public void stop() {
            if (serviceStarted.get()) {
                if (serviceStarted.compareAndSet(true, false)) {
                    if (scheduledServiceFuture != null) {
                        // cancel(true) interrupts a run in progress. The scheduler thread stays
                        // alive for a later start().
                        scheduledServiceFuture.cancel(true);
                    }
                }
            }
        }
    }

    /**
     * An implemented class of IScheduleExecutor Interface which runs the tracker in its own thread,
     * sleeping 100ms between runs
     */
    class ScheduleExecutorAsyncTask implements IScheduleExecutor {
        final ImpressionManager impressionManager;
        Runnable runnableExecutor;
        boolean serviceStarted;
        Thread thread;

        /**
         * The flag is read after each run, so a stop takes effect after the current run ends. Runs
         * are spaced by a fixed 100 ms rather than impressionManagerInterval.
         */
        ScheduleExecutorAsyncTask(ImpressionManager _impressionManager) {
            this.impressionManager = _impressionManager;
            this.serviceStarted = false;
            this.runnableExecutor = new Runnable() {
                @Override
                public void run() {
                    boolean shouldServiceStart = true;
                    while (shouldServiceStart) {
                        impressionManager.VisibilityTracker.run();

                        shouldServiceStart = serviceStarted;
                        if (shouldServiceStart) {
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            };
        }


        @Override
        public void start() {
            if (!serviceStarted) {
                serviceStarted = true;
                thread = new Thread(runnableExecutor);
                thread.start();
            }
        }

        @Override
        public void stop() {
            if (serviceStarted) {
                serviceStarted = false;
                // The interrupt wakes the sleep so the loop exits without waiting out the 100 ms.
                thread.interrupt();
            }
        }
    }
}
