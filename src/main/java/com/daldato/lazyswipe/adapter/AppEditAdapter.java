/*
 * List adapter for editable app entries. It copies the given items, inflates one row layout with a
 * view holder, and binds each row's label, selection state and icon. Icons come from an IconLoader
 * keyed by package name and the icon view's hash. When the loader returns null, the row falls back
 * to the system default app icon; refreshIcons asks the loader to refresh.
 */
package com.daldato.lazyswipe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.utils.IconLoader;

import java.util.ArrayList;
import java.util.List;

public class AppEditAdapter extends BaseAdapter {
	private List<AppEditItem> items = new ArrayList<AppEditItem>();
	private IconLoader iconLoader;
	private Context context;
	private boolean editMode = false;

	public AppEditAdapter(Context context, List<AppEditItem> data) {
		this.context = context;
		this.iconLoader = new IconLoader(this);
		// A null list leaves the adapter empty. Items are added to the adapter's own list, so
		// later additions or removals in the caller's list are not seen.
		if (data != null) {
			items.addAll(data);
		}
	}

	/**
	 * No change notification is sent here, so rows pick up the new mode only when they are next
	 * bound.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppEditViewHolder holder;
		if (convertView == null) {
			holder = new AppEditViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.swipe_edit_app_item_layout, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.edit_app_image_icon);
			holder.labelView = (TextView) convertView.findViewById(R.id.edit_app_app_name);
			holder.editIconView = (ImageView) convertView.findViewById(R.id.edit_app_edit_icon);
			convertView.setTag(holder);
		} else {
			holder = (AppEditViewHolder) convertView.getTag();

		}

		AppEditItem item = items.get(position);
		holder.editIconView.setSelected(item.selected);
		// In edit mode only selected rows keep an enabled edit icon; outside edit mode every row's
		// icon is enabled.
		holder.editIconView.setEnabled(item.selected || !editMode);
		holder.labelView.setText(item.label);
		Drawable drawable = iconLoader.loadIcon(item.packageName, holder.iconView.hashCode());
		if (drawable != null) {
			holder.iconView.setImageDrawable(drawable);
		} else {
			holder.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
		}

		return convertView;
	}

	public void refreshIcons() {
		iconLoader.refresh();
	}
}
