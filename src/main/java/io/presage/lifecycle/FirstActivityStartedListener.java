/*
 * Callback for the first started activity, unless the device check disables it.
 */
package io.presage.lifecycle;

import android.app.Activity;

public interface FirstActivityStartedListener {
    void onFirstActivityStarted(Activity firstStartedActivity);
}
