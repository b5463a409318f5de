/*
 * Runnable that calls performDelayedAction on the keyboard region it was given, so the call can be
 * posted to run later.
 */
package com.baidu.simeji.inputview;

class KeyboardRegionRunnable implements Runnable {

	final KeyboardRegion region;

	KeyboardRegionRunnable(final KeyboardRegion region) {
		this.region = region;
	}

	@Override
	public void run() {
		region.performDelayedAction();
	}
}
