/*
 * Shows LanguageItem rows through ArrayAdapter's default text binding, which uses each item's
 * toString. It marks only row 0's checkbox view as selected, and LanguagePopup fills that row with
 * the last enabled subtype.
 */
package com.baidu.simeji.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<LanguageItem> {
	final LanguagePopup popup;

	public LanguageAdapter(LanguagePopup popup,Context context,
			int resource, int textViewResourceId, List<LanguageItem> objects) {
		super(context, resource, textViewResourceId, objects);
		this.popup = popup;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass inflates the row or reuses convertView, then sets text1 from the item's
		// toString.
		View view = super.getView(position, convertView, parent);
		if(view != null) {
			// only the first entry is shown as checked
			view.findViewById(android.R.id.checkbox).setSelected(position == 0);
		}
		return view;
	}
}
