/*
 * Shows the user's enabled keyboard languages as a themed list in a panel, followed by a "more"
 * button row, and serves as the host that row listeners, the adapter and dialog handlers call back
 * into. When inflation finishes, each enabled subtype becomes a SubtypeItem row, the current one
 * flagged selected, and the rows go to a LanguageAdapter wrapped in a HeaderAdapter. Theme changes
 * update the color fields and the background, then tell the adapter its data changed so rows
 * redraw. The listeners and adapter are given this view, and updateItemLabel does nothing until
 * onFinishInflate has built the list.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.components.DialogBuilder;
import com.baidu.simeji.dictionary.download.DictionaryManager2;
import com.baidu.simeji.dictionary.local.LocalDictionary;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.settings.ChoiceArrayAdapter;
import com.baidu.simeji.settings.SubtypeItem;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.util.TextStyleHelper;
import com.baidu.simeji.widget.HeaderAdapter;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class CandidateMushroomLanguageView extends LinearLayout implements ThemeListener {

	RecyclerView recyclerView;
	LanguageAdapter adapter;
	Theme theme;
	String languageCode;
	int selectedPosition = 0;
	int textColor;
	private int tabIconColor;
	private int mutedTextColor;
	/**
	 * Built once in onFinishInflate and null before then, which updateItemLabel checks for.
	 */
	private List<SubtypeItem> subtypes;
	/**
	 * Holds the last dialog built by showLanguageDialog; each call replaces it.
	 */
	Dialog dialog = null;
	ChoiceArrayAdapter dialogAdapter;
	Toast toast;
	/**
	 * Both listeners are created with this view so they can reach its fields and helper methods.
	 */
	View.OnClickListener selectClickListener = new LanguageSelectClickListener(this);
	
	View.OnClickListener rowClickListener = new LanguageRowClickListener(this);

	public CandidateMushroomLanguageView(Context context) {
		this(context, null);
	}

	public CandidateMushroomLanguageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CandidateMushroomLanguageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// selectedDict is dereferenced for every row, so a current subtype must exist whenever
		// enabled subtypes exist.
		List<DictEntry> allLanguages = LanguageManager.getEnabledSubtypes();
		DictEntry selectedDict = LanguageManager.getCurrentSubtype();
		subtypes = new ArrayList<>();
		// Languages are listed in reverse order, the current one marked as selected
		for (int i = allLanguages.size() - 1; i >= 0; i--) {
			SubtypeItem item = new SubtypeItem(allLanguages.get(i));
			// Rows match on the locale string, and TextUtils.equals treats two nulls as equal.
			// Example: enabled [en, fr, de] with fr current gives rows de, fr (selected), en.
			if (TextUtils.equals(selectedDict.getLocale(), allLanguages.get(i).getLocale())) {
				item.selected = true;
			} else {
				item.selected = false;
			}
			item.languageCode = allLanguages.get(i).getLocale();
			item.title = LanguageManager.getDisplayName(allLanguages.get(i));
			// The dictionary check uses the item's locale field, not the languageCode assigned
			// just above.
			item.googleDicExists = LocalDictionary.hasDictionary(getContext(), item.locale);
			subtypes.add(item);
		}
		setupList(subtypes);
	}
	
	private void setupList(List<SubtypeItem> subtypes) {
		// The inflated layout must contain a RecyclerView with the id list, or the next line
		// throws.
		recyclerView = (RecyclerView) findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new LanguageAdapter(this, subtypes);
		// The HeaderAdapter wraps the language adapter so the more-button view can be appended as
		// a footer after the last language row.
		HeaderAdapter headerAdapter = new HeaderAdapter(getContext(), adapter);
		headerAdapter.addFooterView(createMoreButtonView(getContext()));
		recyclerView.setAdapter(headerAdapter);
	}
	
	private View createMoreButtonView(Context context) {
		// Inflated without a parent, so layout params are set by hand, filling the parent in both
		// directions.
		View view = LayoutInflater.from(context).inflate(R.layout.item_language_more, null, false);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Button button = (Button) view.findViewById(R.id.more);
		TextStyleHelper.applyNormalStyle(button);
		// The more button reacts through a touch listener rather than a click listener.
		button.setOnTouchListener(new LanguageSettingTouchListener(this));
		return view;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration lasts only while the view is attached and is removed in
		// onDetachedFromWindow.
		ThemeManager.getInstance().registerListener(this, true);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ThemeManager.getInstance().unregisterListener(this);
	}

	@Override
	public void onThemeChanged(Theme theme) {
		// Receiving the same theme instance again changes nothing.
		if (theme == null || theme == this.theme) {
			return;
		}
		this.theme = theme;
		textColor = this.theme.getColor("convenient", "language_setting_text_color");
		// Keeps the RGB of textColor at alpha 127 of 255, roughly half opacity; for example
		// 0xFF336699 becomes 0x7F336699.
		mutedTextColor = Color.argb(127, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
		// Takes the tab icon list's color for the selected state, falling back to textColor when
		// that state has none.
		tabIconColor = theme.getColorStateList("convenient", "tab_icon_color").getColorForState(View.SELECTED_STATE_SET, textColor);
		// Rows are redrawn only once an adapter exists.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		Drawable background = this.theme.getDrawable("convenient", "background");
		if (background != null) {
			setBackgroundDrawable(background);
		}
	}

	/**
	 * Downloads a row's dictionary at once, on any network. All layouts (choice) of a language
	 * share its one dictionary, so the choice does not change what is fetched.
	 */
	final void startDownload(String languageCode, String choice, NetworkUtils.DownloadCallbackImpl callback) {
		DictionaryManager2.startDownload(languageCode, DictionaryManager2.getLangPrefix(languageCode), callback, true);
	}

	final void updateItemLabel(String languageCode, String newLabel) {
		if (subtypes == null || subtypes.isEmpty()) {
			return;
		}
		// Only the first subtype whose locale equals languageCode gets the new subtitle; an
		// unknown code changes nothing.
		for (SubtypeItem subtype : subtypes) {
			if (subtype.locale.equals(languageCode)) {
				subtype.subtitle = newLabel;
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	final void showLanguageDialog(final String languageCode, String title, final String[] subtypeNames) {
		Context context = getContext();
		DialogBuilder dialogBuilder = new DialogBuilder(context);
		dialogBuilder.setTitleWithGravity(context.getString(R.string.switch_language_dialog_title), Gravity.CENTER);
		// With null subtypeNames the dialog shows only its title, with no list, listeners or
		// cancel settings.
		if (subtypeNames != null) {
			dialogAdapter = new ChoiceArrayAdapter<>(context, title, R.layout.pref_item_facemoji_list_item, android.R.id.text1, subtypeNames);
			dialogBuilder.setAdapter(dialogAdapter);
			dialogBuilder.setItemClickListener(new LanguageDialogItemClickListener(this, languageCode, subtypeNames));
			dialogBuilder.setCancelListener(new NoOpClickListener(this));
			dialogBuilder.setCancelable(true);
			dialogBuilder.setCanceledOnTouchOutside(true);
			dialogBuilder.setSelectorRes(R.drawable.background_keyboard_layout_item);
		}
		dialog = dialogBuilder.create();
		// Attach the dialog to the keyboard window so it can show over the input view
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The input view must be attached to a window, or getWindowToken returns null and showing
		// the dialog fails.
		lp.token = InputViewController.getInstance().getInputView().getWindowToken();
		lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		dialog.getWindow().setAttributes(lp);
		// Lets the focusable dialog sit in the window stack without taking input method
		// interaction.
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.show();
	}
}
