/*
 * Sets up a paged menu. On inflation it finds a ViewPager and a circle page indicator, fills the
 * pager from a MenuPagerAdapter built with this view, and opens page 0. The indicator is made
 * visible and linked to the pager only when there is more than one page; otherwise it keeps the
 * visibility the layout gave it.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.simeji.widget.CirclePageIndicator;
import com.simejikeyboard.R;

public class CandidateMushroomMenuView extends RelativeLayout {
	private CirclePageIndicator pageIndicator;
	private ViewPager viewPager;
	private MenuPagerAdapter adapter;

	public CandidateMushroomMenuView(Context context) {
		this(context, null);
	}

	public CandidateMushroomMenuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CandidateMushroomMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		viewPager = (ViewPager) findViewById(R.id.gallery_banner_pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.gallery_banner_indicator);
		adapter = new MenuPagerAdapter(this, getContext());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		if (adapter.getCount() > 1) {
			pageIndicator.setVisibility(VISIBLE);
			pageIndicator.setViewPager(viewPager);
		}
	}
}
