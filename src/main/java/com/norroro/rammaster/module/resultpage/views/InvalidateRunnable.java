/*
 * Posted with a delay to invalidate the helper's view, so the ripple starts drawing.
 */
package com.norroro.rammaster.module.resultpage.views;

class InvalidateRunnable implements Runnable {
	final RippleTouchHelper helper;

	InvalidateRunnable(RippleTouchHelper rippleTouchHelper) {
		this.helper = rippleTouchHelper;
	}

	public void run() {
		helper.view.invalidate();
	}
}
