/*
 * Callback for when the tracker's started-activity list becomes empty.
 */
package io.presage.lifecycle;

import android.app.Activity;

public interface AllActivitiesStoppedListener {
    void onAllActivitiesStopped(Activity lastStoppedActivity);
}
