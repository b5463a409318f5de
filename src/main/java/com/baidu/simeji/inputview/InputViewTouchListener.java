/*
 * Touch handler that sends the controller back to the main keyboard (view type 0) on any touch and
 * consumes the event.
 */
package com.baidu.simeji.inputview;

import android.view.MotionEvent;
import android.view.View;

class InputViewTouchListener implements View.OnTouchListener {

	final InputViewController controller;

	InputViewTouchListener(final InputViewController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		controller.switchViewType(0);
		return true;
	}
}
