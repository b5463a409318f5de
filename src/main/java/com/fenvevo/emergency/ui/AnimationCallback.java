/*
 * Interface that ProgressTicker calls back on each animation step of the progress bar.
 */
package com.fenvevo.emergency.ui;

public interface AnimationCallback {

	public void onTick();
}
