/*
 * Watches activity lifecycle callbacks, which arrive once the instance is registered with the
 * Application, to spot when the app's first activity starts and when all have stopped. A list
 * records started activities: a start adds one and a stop removes one. The first-start listener
 * runs when the list reaches one entry and DeviceUtils.isDisabled is false. The all-stopped
 * listener runs when the list becomes empty and receives the activity that stopped last. The
 * activity last resumed is kept until that same activity pauses.
 */
package io.presage.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.presage.util.DeviceUtils;
import io.presage.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ActivityLifecycleTracker.class.getSimpleName();

    private FirstActivityStartedListener firstStartListener;

    private AllActivitiesStoppedListener allStoppedListener;

    /**
     * Trace: A starts (size 1, first-start fires), B starts (2), A stops (1), B stops (0,
     * all-stopped fires with B).
     */
    private List<Activity> startedActivities = new ArrayList<Activity>();

    private Activity resumedActivity = null;

    public void setFirstStartListener(FirstActivityStartedListener listener) {
        this.firstStartListener = listener;
    }

    public void setAllStoppedListener(AllActivitiesStoppedListener listener) {
        this.allStoppedListener = listener;
    }

    /**
     * Null when no activity is resumed.
     */
    Activity getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.log(TAG, String.format("%s started.", activity.getClass().getName()));
        startedActivities.add(activity);

        // The disabled check only gates the listener, and the activity is recorded either way.
        if (startedActivities.size() == 1 && !DeviceUtils.isDisabled(activity.getApplicationContext())) {
            if (firstStartListener != null) {
                firstStartListener.onFirstActivityStarted(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.log(TAG, String.format("%s resumed", activity.getClass().getName()));
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.log(TAG, String.format("%s paused", activity.getClass().getName()));
        // Only the recorded activity clears the field, so a late pause from another activity
        // leaves the current one in place.
        if (activity.equals(resumedActivity)) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.log(TAG, String.format("%s stopped", activity.getClass().getName()));
        startedActivities.remove(activity);

        // This also fires when the stopped activity was never recorded and the list was already
        // empty, since remove then changes nothing.
        if (startedActivities.isEmpty()) {
            if (allStoppedListener != null) {
                allStoppedListener.onAllActivitiesStopped(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
