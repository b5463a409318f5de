/*
 * Caches the three views of an app edit row, so AppEditAdapter can rebind recycled rows without
 * finding them again.
 */
package com.daldato.lazyswipe.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppEditViewHolder {
	public ImageView iconView;
	public ImageView editIconView;
	public TextView labelView;

	final AppEditAdapter adapter;

	public AppEditViewHolder(final AppEditAdapter adapter) {
		this.adapter = adapter;
	}
}
