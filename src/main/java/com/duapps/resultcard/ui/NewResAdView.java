/*
 * Builds a result-page card that shows a native ad when one is supplied, and otherwise shows a
 * promotion for one of two apps. The constructor stores the page type and scene, then calls
 * bindData. bindData inflates the layout once through initViews and fills it either from the ad or
 * through bindPromoContent. In promo mode the view itself is the click listener, and onCardClick
 * launches the promoted package, opens its store listing, or reports that there is no network. Ad
 * clicks go to the NewResAdClickListener field instead, and reportAdAction sends ad actions along
 * with the layout type, unlock state and scene chosen during binding.
 */
package com.duapps.resultcard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.adunlock.AdUnlockManager;
import com.duapps.stats.AdEventLogger;
import com.duapps.stats.AdStatLogger;
import com.duapps.utils.AdReporter;
import com.duapps.utils.NetworkChecker;
import com.duapps.utils.PackageChecker;
import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.ResultCardPrefs;
import com.duapps.resultcard.adbase.BaseCardView;
import com.duapps.resultcard.adbase.CardClickListener;
import com.duapps.scene.AppContext;
import com.duapps.scene.R;
import com.facebook.ads.AdChoicesView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class NewResAdView extends BaseCardView {
	private LinearLayout adChoicesContainer;
	private ImageView leftCornerView;
	private ImageView rightCornerView;
	private String scene;
	private EntranceType pageInfo;
	/**
	 * Chosen in bindPromoContent and read again in onCardClick, so a click targets the same
	 * package the card showed; it stays false in ad mode.
	 */
	private boolean isBoosterPage;
	private ShimmerLJYFrameLayout shimmerContainer;
	private View rootView;
	/** 是否已经解锁广告*/
	private boolean hasAdUnlock;

	public NewResAdView(Context context, EntranceType pageType, NativeAd adItem,
						String scene) {
		super(context, adItem, false, true);
		this.pageInfo = pageType;
		this.scene = scene;
		// The constructor body runs after field initializers, so clickListener is already assigned
		// when bindData hands it to setDXClickListener; onDataBound runs only in ad mode.
		bindData();
		if (ad != null) {
			onDataBound();
		}
	}

	@Override
	protected void initViews() {
		// Guarded by initialized so that repeated calls reuse the inflated views instead of
		// inflating the layout a second time.
		if (!initialized) {
			iconOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ds_ad_default_small_icon).showImageForEmptyUri(R.drawable.ds_ad_default_small_icon)
					.showImageOnFail(R.drawable.ds_ad_default_small_icon).bitmapConfig(Bitmap.Config.RGB_565).decodingOptions(new BitmapFactory.Options())
					.cacheInMemory(false).cacheOnDisk(true).build();

			// adViewType records whether the ad has a cover image URL (1) or an empty one (0) and
			// is later sent as adview by reportAdAction; it keeps its previous value when there is
			// no ad.
			if (ad != null && !TextUtils.isEmpty(ad.getAdCoverImageUrl())) {
				adViewType = 1;
			} else if (ad != null && TextUtils.isEmpty(ad.getAdCoverImageUrl())) {
				adViewType = 0;
			}
			// Inflating with this as the root attaches the layout to the card, so the later
			// findViewById calls on this and on rootView search the same view tree.
			rootView = inflate(context, R.layout.ds_ad_new_result_page, this);
			shimmerContainer = (ShimmerLJYFrameLayout) rootView.findViewById(R.id.shimmer_container);
			shimmerContainer.setAutoStart(true);
			coverView = (ImageView) rootView.findViewById(R.id.toolbox_normal_list_item_image);
			iconView = (ImageView) rootView.findViewById(R.id.toolbox_normal_listitem_icon);
			titleView = (TextView) rootView.findViewById(R.id.toolbox_normal_listitem_name);
			descView = (TextView) rootView.findViewById(R.id.toolbox_normal_listitem_des);
			actionTextView = (TextView) rootView.findViewById(R.id.toolbox_normal_listitem_free_btn);
			leftCornerView = (ImageView)findViewById(R.id.new_res_page_ad_left_corner);
			rightCornerView = (ImageView)findViewById(R.id.new_res_page_ad_right_corner);
			adChoicesContainer = (LinearLayout)findViewById(R.id.fb_adchoices_view);
			initialized = true;
		}
	}

	@Override
	protected void bindData() {
		initViews();
		// A null ad switches the card to the promotion path instead of ad binding.
		if (ad == null) {
			bindPromoContent();
		} else {
			rightCornerView.setBackgroundResource(R.drawable.new_res_page_ad_right_corner);
			// Channel type 2 carries a com.facebook.ads.NativeAd as its real data, which the
			// AdChoicesView needs; channel type 7 instead reveals the brand text view, filled only
			// when the brand is non-empty.
			if (ad.getAdChannelType() == 2) {
				com.facebook.ads.NativeAd adData = (com.facebook.ads.NativeAd) ad.getRealData();
				AdChoicesView adChoicesView = new AdChoicesView(context, adData, true);
				adChoicesContainer.addView(adChoicesView);
			} else if (ad.getAdChannelType() == 7) {
				TextView rightBrandView = (TextView) this.findViewById(R.id.taboola_right_brand);
				rightBrandView.setVisibility(View.VISIBLE);
				if (ad.getBrand() != null && !ad.getBrand().isEmpty()) {
					rightBrandView.setText(ad.getBrand());
				}
			}
			titleView.setText(ad.getAdTitle());
			// An empty call-to-action falls back to the default button string.
			if ("".equals(ad.getAdCallToAction())) {
				actionTextView.setText(R.string.new_res_page_ad_btn_default);
			} else {
				actionTextView.setText(ad.getAdCallToAction());
			}
			descView.setText(ad.getAdBody());
			// 设置点击事件
			setDXClickListener(clickListener);

			// Channel type 7 fills the small icon slot from the cover image URL; every other
			// channel uses the icon URL.
			String img = ad.getAdChannelType() == 7 ? ad.getAdCoverImageUrl() : ad.getAdIconUrl();
			imageLoader.displayImage(img, iconView, iconOptions);
			// With a cover URL the image is loaded asynchronously and handed to
			// CoverImageLoadListener; otherwise a stretched default picture fills the cover.
			if (ad.getAdCoverImageUrl() != null && coverView != null) {
				coverView.setVisibility(View.VISIBLE);
				imageLoader.loadImage(ad.getAdCoverImageUrl(), coverOptions, new CoverImageLoadListener(this));
			} else {
				coverView.setScaleType(ImageView.ScaleType.FIT_XY);
				coverView.setImageResource(R.drawable.new_res_page_big_default);
			}

			// 解锁广告
			hasAdUnlock = AdUnlockManager.checkAdUnlock(context, pageInfo, false);
		}
	}

	/**
	 * 没有广告时点击推广卡片的回调
	 */
	@Override
	protected void onCardClick(View v) {
		// Only the promotion card is handled here, since ad clicks go through the listener set in
		// bindData; the target package follows isBoosterPage as set by bindPromoContent.
		if (ad == null) {
			String packageName = isBoosterPage ? "com.daldato.optimizer.duplay" : "com.daldato.dxbs";
			// 是否安装了推广的app
			boolean hasInstall = PackageChecker.isInstalled(context, packageName);
			// appPart is "op" when the package is installed and "in" otherwise, matching the value
			// bindPromoContent reported when the card was shown, and it prefixes the scene in
			// tracking data.
			String appPart = isBoosterPage ? (hasInstall ? "op" : "in") : (hasInstall ? "op" : "in");
			boolean network = NetworkChecker.isNetworkAvailable(context);
			// An installed app is launched. Otherwise the store is opened only when a network is
			// available, and the click time, track info and source page are saved for that
			// package. Without a network a toast is shown instead, and the click is reported in
			// all three cases.
			if (hasInstall) {
				PromoAppHelper.launchApp(context, packageName);
			} else if (network) {
				PromoAppHelper.openAppStore(getContext(), packageName, "duscene", "a");
				PromoAppHelper.saveClickTime(context, packageName, System.currentTimeMillis());
				PromoAppHelper.saveTrackInfo(context, packageName, appPart + scene);
				PromoAppHelper.saveTrackInfo(context, packageName, AppContext.getSource());
				PromoAppHelper.saveSourcePage(context, packageName, pageInfo.getPageName());
			} else {
				PromoAppHelper.recordNoNetwork(context);
				Toast.makeText(context, R.string.ds_ad_nonetwork_message, Toast.LENGTH_SHORT).show();
			}

			// 上报点击日志
			AdEventLogger.reportClick(context, packageName, AppContext.getSource(), appPart + scene);
			AdStatLogger.reportClick(packageName, AppContext.getSource(), pageInfo.getPageName(), appPart, scene);
		}
	}

	/**
	 * 没有广告时展示自家推广内容
	 */
	private void bindPromoContent() {
		// The stored package is the one to promote now: the booster page is chosen when it equals
		// the booster package. With nothing stored, the booster page is chosen only when the
		// battery package is installed and the booster package is not.
		String installedApp = ResultCardPrefs.getPromoPackage(context);
		if (TextUtils.isEmpty(installedApp)) {
			// 没记录，有电池，没释放器 -> 释放器
			if (PackageChecker.isInstalled(context, "com.daldato.dxbs")
					&& !PackageChecker.isInstalled(context, "com.daldato.optimizer.duplay")) {
				isBoosterPage = true;
			} else {
				isBoosterPage = false;
			}
		} else {
			if ("com.daldato.optimizer.duplay".equals(installedApp)) {
				isBoosterPage = true;
			} else {
				isBoosterPage = false;
			}
		}
		String packageName;
		String appPart;
		coverView.setScaleType(ImageView.ScaleType.FIT_XY);
		if (isBoosterPage) {
			packageName = "com.daldato.optimizer.duplay";
			coverView.setImageResource(R.drawable.new_res_page_booster);
			iconView.setImageResource(R.drawable.new_res_page_icon_booster);
			titleView.setText(R.string.new_res_page_booster_title);
			descView.setText(Html.fromHtml(getResources().getString(
					R.string.new_res_page_booster_content, PromoAppHelper.getHintNumber(context))));
			// When the promoted app is already installed, the button text invites opening it and
			// the right corner badge is hidden.
			if (PackageChecker.isInstalled(context, "com.daldato.optimizer.duplay")) {
				appPart = "op";
				actionTextView.setText(R.string.new_res_page_booster_button);
				rootView.findViewById(R.id.new_res_page_ad_right_corner).setVisibility(GONE);
			} else {
				appPart = "in";
				actionTextView.setText(R.string.new_res_page_booster_download_btn);
			}
		} else {
			packageName = "com.daldato.dxbs";
			coverView.setImageResource(R.drawable.new_res_page_battery);
			iconView.setImageResource(R.drawable.new_res_page_icon_battery);
			titleView.setText(R.string.new_res_page_battery_title);
			// The calculator's value is split by 3600 and 60 into whole hours and leftover
			// minutes; for example, 5000 gives hour 1 and minute 23, since (5000 - 3600) / 60 is
			// truncated.
			int hour = (int) (ExtendTimeCalculator.calculate(context.getContentResolver()) / 3600.0);
			int minute = (int) ((ExtendTimeCalculator.calculate(context.getContentResolver()) - hour * 3600.0F) / 60.0);
			descView.setText(Html.fromHtml(getResources().getString(
					R.string.new_res_page_battery_content, PromoAppHelper.getHintNumber(context), hour, minute)));
			if (PackageChecker.isInstalled(context, "com.daldato.dxbs")) {
				appPart = "op";
				actionTextView.setText(R.string.new_res_page_battery_button);
				rootView.findViewById(R.id.new_res_page_ad_right_corner).setVisibility(GONE);
			} else {
				appPart = "in";
				actionTextView.setText(R.string.new_res_page_battery_download_btn);
			}
		}

		// Taps anywhere on the root reach onCardClick through this view.
		rootView.setOnClickListener(this);

		// 上报展示日志
		AdEventLogger.reportShow(context, packageName, AppContext.getSource(), appPart + scene);
		AdStatLogger.reportShow(packageName, AppContext.getSource(), pageInfo.getPageName(), appPart, scene);
		// Storing the other package makes consecutive promo cards alternate. After the booster
		// page the battery package is recorded, so the next card shows the battery page, and the
		// reverse.
		String recordPkg = isBoosterPage ? "com.daldato.dxbs" : "com.daldato.optimizer.duplay";
		ResultCardPrefs.setPromoPackage(context, recordPkg);
	}

	/**
	 * 上报广告动作
	 */
	public void reportAdAction(String actionType) {
		// Does nothing without an ad; a JSONException while building the payload only prints its
		// stack trace, and nothing is reported.
		if (ad != null) {
			AdReporter reporter = AdReporter.getInstance(AppContext.get());
			try {
				JSONObject jo = new JSONObject();
				jo.put("page", pageInfo.getPageName());
				jo.put("action", actionType);
				jo.put("adsrc", ad.getSourceType());
				jo.put("adview", adViewType);
				jo.put("hasAdUnlock", hasAdUnlock);
				jo.put("scene", scene);
				//记录卡片的使用情况
				reporter.report("ds_srp_ad", jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles clicks on a real ad, while the promotion card uses this view's own onCardClick.
	 */
	private CardClickListener clickListener = new NewResAdClickListener(this);
}
