/*
 * Inflates a result-page layout, reads default styling from the context theme, and then lets
 * applyStyle merge a caller's style and show one of several content panels chosen by the scene
 * type. Callers should call setEntranceType and setSceneName before applyStyle. applyStyle picks
 * the panel from sceneType and passes entranceType, sceneName and the merged style into the
 * PageController it builds. addCardView adds an ad card to the ad container and tints its action
 * button from the style. startExitAnimation slides the header out only once a controller exists
 * and allows it.
 */
package com.duapps.resultcard.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.utils.CardViewUtils;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.scene.R;
import com.duapps.scene.SceneType;

/**
 * 单广告和通用板式结果页
 */
public class SingleCardResultPageLayout extends RelativeLayout {
	/**
	 * Holds the theme defaults from the constructor; applyStyle overwrites its fields in place
	 * rather than replacing the object.
	 */
	private ResultPage.Style style;
	private Context context;
	private EntranceType entranceType;
	private String sceneName;
	/**
	 * Set only through setSceneName; applyStyle treats null as the custom common layout and any
	 * other value as a fixed scene panel.
	 */
	public SceneType sceneType;
	/**
	 * Null until applyStyle runs, which startExitAnimation checks before animating.
	 */
	public PageController pageController;
	public ImageView headBgImage;
	SpringRectView ropeView;
	public ImageView resultIcon;
	public ImageView extraImage;
	ViewGroup headContent;
	ViewGroup adLayout;
	ViewGroup commonTextLayout;

	public SingleCardResultPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflation must come before initViews, because findViewById only finds children once they
		// are attached to this layout.
		inflate(context, R.layout.ds_result_card_view_new, this);
		initViews(context);
		// get the styleable attributes
		style = new ResultPage.Style();
		// This overload reads values from the context theme, not from the attrs passed to the
		// constructor.
		TypedArray typedArray = context.obtainStyledAttributes(R.styleable.DS_CommonSingleResultCard);
		style.backgroundDrawable = typedArray.getDrawable(R.styleable.DS_CommonSingleResultCard_ds_headerBg);
		style.titleColor = typedArray.getColor(R.styleable.DS_CommonSingleResultCard_ds_headerTextColor, Color.WHITE);
		style.titleText = typedArray.getString(R.styleable.DS_CommonSingleResultCard_ds_commonTextTitle);
		style.subtitleText = typedArray.getString(R.styleable.DS_CommonSingleResultCard_ds_commonTextContent);
		style.cornerDrawable = typedArray.getDrawable(R.styleable.DS_CommonSingleResultCard_ds_adunlockBtnBg);
		style.buttonTextColor = typedArray.getColor(R.styleable.DS_CommonSingleResultCard_ds_adunlockBtnTextColor,
				getResources().getColor(R.color.single_result_adunlock_btn_text));
		style.subtitleColor = typedArray.getColor(R.styleable.DS_CommonSingleResultCard_ds_adunlockTitleTextColor,
				Color.WHITE);
		style.buttonColor = typedArray.getColor(R.styleable.DS_CommonSingleResultCard_ds_adunlockDesTextColor,
				getResources().getColor(R.color.single_result_adunlock_desc));
		// The switch pair is stored only when both drawables are present; if either is missing,
		// the style's default is left untouched.
		Drawable on = typedArray.getDrawable(R.styleable.DS_CommonSingleResultCard_ds_adunlockSwitchOn);
		Drawable off = typedArray.getDrawable(R.styleable.DS_CommonSingleResultCard_ds_adunlockSwitchOff);
		if (null != on && null != off) {
			style.cornerDrawables = new Pair<Drawable, Drawable>(on, off);
		}
		// iconDrawable comes from the ad button background attribute and is later used as the
		// card's action button background in addCardView.
		style.iconDrawable = typedArray.getDrawable(R.styleable.DS_CommonSingleResultCard_ds_adBtnBg);
		// layoutType holds a color read from the ad button text color attribute, defaulting to
		// white, and is later used as the action button text color.
		style.layoutType = typedArray.getColor(R.styleable.DS_CommonSingleResultCard_ds_adBtnTextColor, Color.WHITE);
		typedArray.recycle();
	}

	private void initViews(Context context) {
		headContent = (ViewGroup) findViewById(R.id.result_page_head_content);
		adLayout = (ViewGroup) findViewById(R.id.ad_layout);
		headBgImage = (ImageView) findViewById(R.id.single_res_page_head_bg);
		ropeView = (SpringRectView) findViewById(R.id.springRopeView);
	}

	/**
	 * When a style is passed, every field is copied, including nulls and zeros. For example, a
	 * null backgroundDrawable clears the theme drawable, so the rope view falls back to the page
	 * background color.
	 */
	public void applyStyle(ResultPage.Style style) {
		// 判断一下，是扩展参数style还是xml里面的style优先
		if (null != style) {
			this.style.backgroundDrawable = style.backgroundDrawable;
			this.style.titleColor = style.titleColor;
			this.style.cornerDrawable = style.cornerDrawable;
			this.style.buttonTextColor = style.buttonTextColor;
			this.style.subtitleColor = style.subtitleColor;
			this.style.buttonColor = style.buttonColor;
			this.style.cornerDrawables = style.cornerDrawables;
			this.style.iconDrawable = style.iconDrawable;
			this.style.layoutType = style.layoutType;
			this.style.titleText = style.titleText;
			this.style.subtitleText = style.subtitleText;
			this.style.extras = style.extras;
		}

		// In the fixed-scene branch, values are read from this Bundle by key, so a style carrying
		// extras is needed whenever a scene name is set.
		Bundle extras = this.style.extras;
		if (null == sceneType) {// 自定义的通用板式
			findViewById(R.id.common_content).setVisibility(View.VISIBLE);
			this.resultIcon = (ImageView) findViewById(R.id.common_result_icon);
			this.commonTextLayout = (ViewGroup) findViewById(R.id.com_common_text_layout);
			findViewById(R.id.single_res_page_head_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.blank_white_bg).setVisibility(View.INVISIBLE);
			// A color of 0 (fully transparent) is treated as unset and leaves the layout's text
			// colors as inflated.
			if (0 != this.style.titleColor) {
				((TextView) findViewById(R.id.common_problem_text)).setTextColor(this.style.titleColor);
				((TextView) findViewById(R.id.common_fixed_text)).setTextColor(this.style.titleColor);
			}
			if (null != this.style.backgroundDrawable) {
				ropeView.setBackgroundDrawable(this.style.backgroundDrawable);
			} else {
				ropeView.setBackgroundColor(getResources().getColor(R.color.single_result_page_background));
			}
			if (!TextUtils.isEmpty(this.style.titleText)) {
				((TextView) findViewById(R.id.common_problem_text)).setText(this.style.titleText);
			}
			if (!TextUtils.isEmpty(this.style.subtitleText)) {
				((TextView) findViewById(R.id.common_fixed_text)).setText(this.style.subtitleText);
			}
		} else {// 固定场景
			// The "bg" extra is used as a background resource id.
			findViewById(R.id.single_res_page_head_bg).setBackgroundResource(extras.getInt("bg"));
			if (SceneType.BATTERY_LOW == sceneType) {
				this.resultIcon = (ImageView) findViewById(R.id.battery_result_icon);
				this.commonTextLayout = (ViewGroup) findViewById(R.id.battery_common_text_layout);
				findViewById(R.id.battery_extend_content).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.extend_count)).setText("" + (extras.getInt("extend_time") / 60));
			} else if (SceneType.BATTERY_SHARPDEC == sceneType || SceneType.BG_CPU_OVERLOAD == sceneType) {
				this.resultIcon = (ImageView) findViewById(R.id.apps_close_result_icon);
				this.commonTextLayout = (ViewGroup) findViewById(R.id.apps_close_common_text_layout);
				findViewById(R.id.apps_close_content).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.apps_count)).setText("" + extras.getInt("apps_count"));
			} else if (SceneType.NET_FREQUEN == sceneType) {
				this.resultIcon = (ImageView) findViewById(R.id.problem_result_icon);
				this.commonTextLayout = (ViewGroup) findViewById(R.id.problem_common_text_layout);
				findViewById(R.id.problem_fix_content).setVisibility(View.VISIBLE);
			} else if (SceneType.BG_MEM_OVERLOAD == sceneType) {
				this.resultIcon = (ImageView) findViewById(R.id.mem_result_icon);
				this.commonTextLayout = (ViewGroup) findViewById(R.id.mem_common_text_layout);
				findViewById(R.id.mem_clean_content).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.mem_count)).setText("" + extras.getLong("mem_count"));
			} else if (SceneType.CPU_COOLER == sceneType) {
				this.resultIcon = (ImageView) findViewById(R.id.cool_result_icon);
				this.commonTextLayout = (ViewGroup) findViewById(R.id.cool_common_text_layout);
				findViewById(R.id.cpu_cool_content).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.dropd_count)).setText("" + extras.getInt("cool_count"));
			} else {// TODO 后续的其他借口的数据呈现
				findViewById(R.id.adunlock_content).setVisibility(View.VISIBLE);
			}
		}

		// A fresh controller is built on every call, so it always sees the latest merged style and
		// the current entrance type and scene name.
		pageController = new PageController(this, context, entranceType, sceneName, this.style);
	}

	/**
	 * 添加点击退出的动画
	 */
	public void startExitAnimation() {
		// Returns silently if applyStyle has not run yet or the controller declines the exit
		// animation.
		if (pageController != null && pageController.shouldPlayExitAnimation()) {
			Animation leftOut = AnimationUtils.loadAnimation(context, R.anim.new_result_page_left_out);
			// The listener receives this layout, so follow-up work after the animation ends runs
			// against this page.
			leftOut.setAnimationListener(new ExitAnimationListener(this));
			headContent.startAnimation(leftOut);
		}
	}

	/**
	 * 添加广告
	 * 
	 * @param cardView
	 */
	public void addCardView(BaseCardView cardView) {
		CardViewUtils.prepare(cardView);
		// A null drawable leaves the card's own button background unchanged.
		if (null != style.iconDrawable) {
			cardView.setActionBtnBg(style.iconDrawable);
		}
		// Same zero-means-unset convention as titleColor. With the theme default of white, the
		// button text is recolored unless a merged style sets 0.
		if (0 != style.layoutType) {
			cardView.setActionBtnTextColor(style.layoutType);
		}
		((RelativeLayout) findViewById(R.id.ad_layout)).addView(cardView);
	}

	public void setEntranceType(EntranceType type) {
		this.entranceType = type;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
		// sceneType is recomputed each time the name changes; applyStyle must run afterwards for
		// the new scene panel to show.
		this.sceneType = SceneType.fromName(sceneName);
	}

}
