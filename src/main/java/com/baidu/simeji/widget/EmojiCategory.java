/*
 * Wraps the emoji category bar. Once inflated, it finds the category list, search icon, add icon
 * and divider by id, adds spacing between category items, and exposes these views through getters
 * so other code can fill and wire them.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.simeji.common.redpoint.RedPointCandidateView;
import com.simejikeyboard.R;

/**
 * 处理emoji category逻辑
 */

public class EmojiCategory extends FrameLayout {
	private RecyclerView categoryView;
	private ImageView searchImage;
	private RedPointCandidateView addImage;
	private View dividerView;

	public EmojiCategory(Context context) {
		this(context, null);
	}

	public EmojiCategory(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The getters return null until inflation has finished and these lookups have run.
		categoryView = (RecyclerView) findViewById(R.id.symbol_view_category);
		// The gap size comes from the emoji_category_padding dimension, in pixels.
		categoryView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.emoji_category_padding)));
		searchImage = (ImageView) findViewById(R.id.symbol_view_search);
		addImage = (RedPointCandidateView) findViewById(R.id.symbol_view_add);
		dividerView = findViewById(R.id.divider);
	}

	public RecyclerView getCategoryView() {
		return categoryView;
	}

	public ImageView getImgSearch() {
		return searchImage;
	}

	public RedPointCandidateView getImgAdd() {
		return addImage;
	}

	public View getDividerView() {
		return dividerView;
	}
}
