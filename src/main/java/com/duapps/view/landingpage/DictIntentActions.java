package com.duapps.view.landingpage;

/**
 * Listener of CpuAnimatorView's states.
 */
public interface DictIntentActions {
    /** The scan ended and the temperature is shown. */
    void onTemperatureShown();

    /** Cooling (or the protect-time display) is over. */
    void onCoolFinished();
}
