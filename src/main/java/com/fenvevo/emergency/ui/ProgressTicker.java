/*
 * One animation step for the progress bar. It shifts offsetX by 10, notifies the callback and
 * invalidates, so onDraw reposts this ticker 50 ms later.
 */
package com.fenvevo.emergency.ui;

class ProgressTicker implements Runnable {
	final DXCommonProgressbar progressBar;

	ProgressTicker(DXCommonProgressbar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void run() {
		progressBar.offsetX += 10;

		if (progressBar.animationCallback != null) {
			progressBar.animationCallback.onTick();
		}
		progressBar.invalidate();
	}
}
