/*
 * Shows one fixed kaomoji category as a grid whose cell taps go through ListClickListener; the
 * items are copied at construction and are not changed afterwards.
 */
package com.baidu.simeji.inputview.convenient.kaomoji;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.simeji.inputview.convenient.BasePage;
import com.baidu.simeji.inputview.convenient.kaomoji2.KaomojiAdapter;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.DeleteBackgroundDecoration;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class KaomojiListPage extends BasePage {

	private final View.OnClickListener clickListener = new ListClickListener(this);
	private List<String> items;

	/**
	 * A null list gives an empty page instead of failing.
	 */
	public KaomojiListPage(List<String> items) {
		if (items != null) {
			this.items = new ArrayList<>(items);
		} else {
			this.items = new ArrayList<>();
		}
	}

	@Override
	public View createView(Context context) {
		RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_recycler, null);
		// The horizontal padding is 5 raw pixels, not scaled by density.
		recyclerView.setPadding(5, 0, 5, 0);
		// The column count comes from the aa_item_num integer resource, which the history page
		// also uses; the adapter's span lookup decides how many columns each cell spans.
		int spanCount = context.getResources().getInteger(R.integer.aa_item_num);
		KaomojiAdapter adapter = new KaomojiAdapter(context, spanCount);
		GridLayoutManager manager = new GridLayoutManager(context, spanCount);
		adapter.setItems(items);
		adapter.setItemClickListener(clickListener);
		manager.setSpanSizeLookup(adapter.getSpanSizeLookup());
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		DeleteBackgroundDecoration decoration = new DeleteBackgroundDecoration();
		Theme theme = ThemeManager.getInstance().getCurrentTheme();
		if (theme != null) {
			// Unlike the history page, this decoration takes the theme's divider_color; without a
			// current theme it keeps its default colour.
			decoration.setColor(theme.getColor("convenient", "divider_color"));
		}
		recyclerView.addItemDecoration(decoration);
		recyclerView.setLayoutManager(manager);
		return recyclerView;
	}
}
