/*
 * Forwards a touch click to the listener set on its ZoneVideoView, casting the clicked view to
 * ManagedView; nothing happens while no listener is set.
 */
package io.presage.views;

import android.view.View;

import io.presage.ui.TouchClickListener;

class ViewClickListener implements TouchClickListener.OnTouchClickListener {

	final ZoneVideoView owner;

	ViewClickListener(final ZoneVideoView videoView) {
		owner = videoView;
	}

	@Override
	public void onTouchClick(View v) {
		if (owner.onClickViewListener != null) {
			owner.onClickViewListener
					.onClick((ManagedView) v);
		}

	}

}
