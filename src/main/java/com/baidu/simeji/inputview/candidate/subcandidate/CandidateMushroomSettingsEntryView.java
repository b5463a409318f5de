/*
 * Shows the keyboard panel of quick-setting items. For the language and font items, it swaps the
 * item list for a full sub-panel with a slide animation. onFinishInflate fills itemViews in the
 * order of ITEM_LABELS and ITEM_ICONS, so index i in all three arrays describes one item, and
 * onAttachedToWindow rebuilds the items and drops any open panel. onClick routes taps by view id:
 * a tap opens a panel, launches an activity, starts voice input, or toggles auto punctuation.
 * currentPanel and the four animator fields are shared by onClick, hidePanel, animatePanel and
 * onAttachedToWindow, and each new animation first cancels the earlier ones.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.android.inputmethod.latin.suggestions.SuggestionStripController;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.intent.IntentLauncher;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.AnimationUtils2;
import com.baidu.simeji.util.ToastManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.inputview.candidate.redpoint.RedPointCandidateItem;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.settings.InputActivity;
import com.baidu.simeji.settings.SettingActivity;
import com.baidu.simeji.settings.SettingsConstants;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.voice.VoiceInputLauncher;
import com.simejikeyboard.R;

public class CandidateMushroomSettingsEntryView extends FrameLayout
		implements View.OnClickListener, ThemeListener {
	public static final String TAG = CandidateMushroomSettingsEntryView.class.getName();
	private ScrollView scrollView;
	/**
	 * The panel shown in place of the item list, or null while the list is showing.
	 */
	private View currentPanel;
	/**
	 * slideInAnimator and panelAnimator run while a panel opens, and slideOutAnimator and
	 * closeAnimator while it closes; onClick checks slideInAnimator to ignore taps during an
	 * opening slide.
	 */
	private Animator slideInAnimator;
	private Animator slideOutAnimator;
	private Animator panelAnimator;
	private Animator closeAnimator;

	private SubCandidateItemView languageItem;
	private SubCandidateItemView fontItem;
	private SubCandidateItemView settingItem;
	private SubCandidateItemView voiceInputItem;
	private SubCandidateItemView autoPunctuationItem;
	/**
	 * Sized from ITEM_LABELS, so a new item needs a label, an icon at the same index and a slot
	 * filled in onFinishInflate.
	 */
	private SubCandidateItemView[] itemViews = new SubCandidateItemView[ITEM_LABELS.length];

	/**
	 * The order here fixes what each index means in itemViews and ITEM_ICONS.
	 */
	public static final int[] ITEM_LABELS = new int[]{
			R.string.item_text_language,
			R.string.item_text_font,
			R.string.menu_voice_input,
			R.string.item_text_auto_punctuation,
			R.string.item_text_number,
			R.string.item_text_size,
			R.string.item_text_settings
	};
	/**
	 * Must be at least as long as ITEM_LABELS, because the setup loops index it by
	 * itemViews.length.
	 */
	public static int[] ITEM_ICONS = new int[]{
			R.drawable.icn_language,		   // language
			R.drawable.icn_font,			   // font
			R.drawable.icn_mic_large,		   // voice
			R.drawable.selector_icon_auto_punctuate, // auto punctuation
			R.drawable.icn_num_row,			   // number row
			R.drawable.icn_size,			   // size
			R.drawable.icn_setting			   // Settings
	};

	private SuggestionStripController suggestionView;

	private Theme theme;

	public CandidateMushroomSettingsEntryView(Context context) {
		this(context, null);
	}

	public CandidateMushroomSettingsEntryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CandidateMushroomSettingsEntryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		scrollView = (ScrollView) findViewById(R.id.layout);
		// Each init method must run before its slot is filled, because it assigns the field that
		// is then stored.
		initLanguage();
		itemViews[0] = languageItem;
		initFont();
		itemViews[1] = fontItem;
		voiceInputItem = (SubCandidateItemView) findViewById(R.id.sub_candidate_voice_input);
		itemViews[2] = voiceInputItem;
		initAutoPunctuation();
		itemViews[3] = autoPunctuationItem;
		itemViews[4] = (SubCandidateItemView) findViewById(R.id.sub_candidate_number_key);
		itemViews[5] = (SubCandidateItemView) findViewById(R.id.sub_candidate_size);
		initSetting();
		itemViews[6] = settingItem;
		// Every slot gets this view as its click listener and an item built from the label and
		// icon at the same index; a slot left null because the layout lacks its id would throw
		// here.
		for (int i = 0; i < itemViews.length; ++i) {
			RedPointCandidateItem item = new RedPointCandidateItem(ITEM_LABELS[i], ITEM_ICONS[i]);
			itemViews[i].setOnClickListener(this);
			itemViews[i].setCandidateItem(item);
		}
	}

	private void initAutoPunctuation() {
		autoPunctuationItem = (SubCandidateItemView) findViewById(R.id.sub_candidate_auto_punctuation);
		final View redPointView = autoPunctuationItem.findViewById(R.id.symbol_category_red_point);
		// The key is set before setRedPointView because that call decides the badge's visibility
		// from the key.
		autoPunctuationItem.setKey("subcandidate_mushroom_auto_punctuation");
		autoPunctuationItem.setRedPointView(redPointView);
	}

	private void initSetting() {
		settingItem = (SubCandidateItemView) findViewById(R.id.sub_candidate_setting);
		final View redPointView = settingItem.findViewById(R.id.symbol_category_red_point);
		settingItem.setKey("subcandidate_mushroom_more");
		settingItem.setRedPointView(redPointView);
	}

	private void initFont() {
		fontItem = (SubCandidateItemView) findViewById(R.id.sub_candidate_font);
		final View redPointView = fontItem.findViewById(R.id.symbol_category_red_point);
		fontItem.setKey("subcandidate_mushroom_font");
		fontItem.setRedPointView(redPointView);
	}

	private void initLanguage() {
		languageItem = (SubCandidateItemView) findViewById(R.id.sub_candidate_language);
		languageItem.setKey("subcandidate_mushroom_language");
		final View languageRedPoint = languageItem.findViewById(R.id.symbol_category_red_point);
		languageItem.setRedPointView(languageRedPoint);
	}

	/**
	 * Does nothing when no panel is open. Otherwise it runs the closing animation before clearing
	 * currentPanel, because animatePanel(false) still needs the panel to slide it out.
	 */
	public void hidePanel() {
		if (currentPanel != null) {
			animatePanel(false);
			currentPanel = null;
		}
	}

	private void animatePanel(boolean appearing) {
		// Cancels every animation and resets both views to rest position and full opacity, so the
		// new animation starts from a known state even if an earlier one was cut short.
		if (slideInAnimator != null) {
			slideInAnimator.cancel();
		}
		if (panelAnimator != null) {
			panelAnimator.cancel();
		}
		if (slideOutAnimator != null) {
			slideOutAnimator.cancel();
		}
		if (closeAnimator != null) {
			closeAnimator.cancel();
		}
		if (currentPanel != null) {
			currentPanel.setTranslationY(0);
			currentPanel.setAlpha(1f);
		}
		if (scrollView != null) {
			scrollView.setTranslationY(0);
			scrollView.setAlpha(1f);
		}
		if (appearing) {
			// The panel slides in from below while the item list slides up and fades out
			slideInAnimator = ObjectAnimator.ofFloat(null,
					"translationY", KeyboardHeightHelper.getBodyHeight(getContext()), 0);
			slideInAnimator.setDuration(450);
			slideInAnimator.setInterpolator(new SettingsEntryEaseInterpolator());
			// The panel is added at screen width and at total height minus bottom height.
			AnimationUtils2.addViewWithAnimation(this,
					currentPanel, slideInAnimator, new ViewGroup.LayoutParams(KeyboardHeightHelper.getScreenWidth(getContext()), KeyboardHeightHelper.getTotalHeight(getContext()) - KeyboardHeightHelper.getBottomHeight(getContext())));

			Animator scrollInAnimator = ObjectAnimator.ofFloat(null,
					"translationY", 0, -KeyboardHeightHelper.getBodyHeight(getContext()));
			// The list fades from 0.7 to 0 alpha, not from 1, while rising by the full body
			// height.
			Animator alphaAnimator = ObjectAnimator.ofFloat(null, "alpha", .7f, .0f);
			AnimatorSet animatorSet = new AnimatorSet();
			panelAnimator = animatorSet;
			animatorSet.playTogether(scrollInAnimator, alphaAnimator);
			animatorSet.setInterpolator(new SettingsEntryEaseInterpolator());
			animatorSet.setDuration(450);
			AnimationUtils2.removeViewWithAnimation(scrollView, panelAnimator);
		} else {
			// The item list comes back from above while the panel slides out downwards
			Animator scrollUpAnimator = ObjectAnimator.ofFloat(null,
					"translationY", -KeyboardHeightHelper.getBodyHeight(getContext()), 0);
			// On close the list fades in from 0.1 to full alpha while coming back from minus the
			// body height to 0.
			Animator alphaAnimator = ObjectAnimator.ofFloat(null, "alpha", .1f, 1f);
			AnimatorSet animatorSet = new AnimatorSet();
			closeAnimator = animatorSet;
			animatorSet.playTogether(scrollUpAnimator, alphaAnimator);
			animatorSet.setInterpolator(new SettingsEntryEaseInterpolator());
			animatorSet.setDuration(450);
			AnimationUtils2.addViewWithAnimation(this,
					scrollView, animatorSet, new ViewGroup.LayoutParams(KeyboardHeightHelper.getScreenWidth(getContext()), KeyboardHeightHelper.getTotalHeight(getContext()) - KeyboardHeightHelper.getBottomHeight(getContext())));

			slideOutAnimator = ObjectAnimator.ofFloat(null,
					"translationY", 0, KeyboardHeightHelper.getBodyHeight(getContext()));
			slideOutAnimator.setInterpolator(new SettingsEntryEaseInterpolator());
			slideOutAnimator.setDuration(450);
			// currentPanel must still be set here; hidePanel nulls it only after this returns.
			AnimationUtils2.removeViewWithAnimation(currentPanel, slideOutAnimator);
		}
	}
	@Override
	public void onClick(View v) {
		// Taps are ignored while a panel is still sliding in, so a second panel cannot start
		// mid-slide.
		if (slideInAnimator != null && slideInAnimator.isRunning()) {
			return;
		}

		int id = v.getId();
		if (id == R.id.sub_candidate_language) {
			languageItem.consumeRedPoint(getContext());
			StatisticReporter.recordStatistic(100172);
			InputViewController.getInstance().updateCandidateText(getResources().getString(R.string.item_text_language));
			// Any open panel is closed first so currentPanel holds only one panel. The new one is
			// inflated without attaching, and animatePanel adds it.
			hidePanel();
			currentPanel = LayoutInflater.from(getContext()).inflate(R.layout.layout_candidate_mushroom_language, this, false);
			animatePanel(true);
		} else if (id == R.id.sub_candidate_setting) {
			settingItem.consumeRedPoint(getContext());
			Intent intent = new Intent(getContext(), SettingActivity.class);
			IntentLauncher.launch(getContext(), intent);
		} else if (id == R.id.sub_candidate_voice_input) {
			StatisticReporter.recordStatistic(100424);
			VoiceInputLauncher.launch();
		} else if (id == R.id.sub_candidate_number_key) {
			Intent i = new Intent(getContext(), InputActivity.class);
			// When the focused editor belongs to the package named here, only NEW_TASK is set; for
			// other apps CLEAR_TASK is added, so the target task is cleared before the activity
			// starts.
			if (InputViewController.getInstance().getIme().getCurrentInputEditorInfo().packageName.equals("com.simejikeyboard")) {
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			i.putExtra(InputActivity.TAG_KEY, SettingsConstants.TAG);
			i.putExtra("start_by_who", "number_row_key");
			IntentLauncher.launch(getContext(), i);
			StatisticReporter.recordStatistic(100354);
		} else if (id == R.id.sub_candidate_font) {
			fontItem.consumeRedPoint(getContext());
			StatisticReporter.recordStatistic(100275);
			InputViewController.getInstance().updateCandidateText(getResources().getString(R.string.item_text_font));
			hidePanel();
			currentPanel = LayoutInflater.from(getContext()).inflate(R.layout.layout_candidate_mushroom_font, this, false);
			animatePanel(true);
		} else if (id == R.id.sub_candidate_size) {
			StatisticReporter.recordStatistic(100289);
			InputViewController.getInstance().showSkinDialog();
		} else if (id == R.id.sub_candidate_auto_punctuation) {
			autoPunctuationItem.consumeRedPoint(getContext());
			// Records that the switch has been used at least once, separately from its on/off
			// value.
			SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app,
					"key_voice_sdk_switch_clicked", true);
			// The new value is the inverse of the view's selected state; it is saved, then applied
			// to the view. Example: selected false saves true, selects the item, shows the hint
			// and records the enable statistic.
			boolean selected = autoPunctuationItem.isSelected();
			SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app,
					"key_voice_sdk_user_enable", !selected);
			autoPunctuationItem.setSelected(!selected);
			if (!selected) {
				ToastManager.getInstance().showToast(R.string.auto_punctuation_hint);
				StatisticReporter.recordStatistic(100416);
			} else {
				StatisticReporter.recordStatistic(100417);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ThemeManager.getInstance().registerListener(this, true);
		// A panel left open is dropped and the item list restored without animation
		if (currentPanel != null) {
			if (slideInAnimator != null) {
				slideInAnimator.cancel();
			}
			if (panelAnimator != null) {
				panelAnimator.cancel();
			}
			if (slideOutAnimator != null) {
				slideOutAnimator.cancel();
			}
			if (closeAnimator != null) {
				closeAnimator.cancel();
			}
			if (currentPanel != null) {
				currentPanel.setTranslationY(0);
				currentPanel.setAlpha(1f);
			}
			if (scrollView != null) {
				scrollView.setTranslationY(0);
				scrollView.setAlpha(1f);
			}
			// Unlike animatePanel, this restores the list and removes the panel at once, with the
			// same layout size.
			AnimationUtils2.addView(this,
					scrollView, new ViewGroup.LayoutParams(KeyboardHeightHelper.getScreenWidth(getContext()), KeyboardHeightHelper.getTotalHeight(getContext()) - KeyboardHeightHelper.getBottomHeight(getContext())));
			AnimationUtils2.removeView(currentPanel);
			currentPanel = null;
		}
		// Items are rebuilt as unchecked and enabled only when a suggestion strip controller
		// exists, and that strip is cleared first.
		suggestionView = InputViewController.getInstance().getIme().getSuggestionStripController();
		if (suggestionView != null) {
			suggestionView.clear();
			for (int i = 0; i < itemViews.length; ++i) {
				RedPointCandidateItem item = new RedPointCandidateItem(ITEM_LABELS[i], ITEM_ICONS[i]);
				item.setChecked(false);
				item.setEnabled(true);
				itemViews[i].setOnClickListener(this);
				itemViews[i].setCandidateItem(item);
			}
		}
		// Badge impressions are reported only for the language, font and settings items.
		languageItem.reportRedPointIfShown();
		fontItem.reportRedPointIfShown();
		settingItem.reportRedPointIfShown();
		// Voice input is shown and auto punctuation hidden on every attach, whatever the layout
		// declared.
		voiceInputItem.setVisibility(View.VISIBLE);
		autoPunctuationItem.setVisibility(View.GONE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ThemeManager.getInstance().unregisterListener(this);
	}

	@Override
	public void onThemeChanged(Theme theme) {
		// Only the background follows the theme here; each item view registers for theme changes
		// itself.
		if (theme == null || theme == this.theme) {
			return;
		}
		this.theme = theme;
		Drawable background = this.theme.getDrawable("convenient", "background");
		if (background != null) {
			setBackgroundDrawable(background);
		}
	}
}
