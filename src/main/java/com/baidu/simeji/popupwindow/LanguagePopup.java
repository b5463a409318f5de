/*
 * Builds the language-picker dialog for the IME and handles its two actions. createDialog must run
 * before any click, because it sets the adapter and dialog fields that the handlers read. Picking
 * a row switches the IME to that language. The middle button opens the subtype settings screen.
 * Both actions record a statistic and then dismiss the dialog.
 */
package com.baidu.simeji.popupwindow;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.components.DialogBuilder;
import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.settings.InputMethodSubtypeSettingActivity;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class LanguagePopup implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private SimejiIME ime;
	private Dialog dialog;

	private LanguageAdapter adapter;

	public LanguagePopup(SimejiIME me) {
		ime = me;
	}

	public Dialog createDialog() {
		List<DictEntry> subtypes = LanguageManager.getEnabledSubtypes();
		List<LanguageItem> items = new ArrayList<LanguageItem>();

        // The loop walks the list backwards, so enabled [A, B, C] becomes rows C, B, A, and row 0,
        // the one LanguageAdapter marks, holds the last enabled entry.
        for (int i = subtypes.size()-1; i >= 0; i--) {
			items.add(new LanguageItem(this, subtypes.get(i)));
		}
		DialogBuilder builder = new DialogBuilder(ime);
		builder.setTitleRes(R.string.language_selection_title);
		adapter = new LanguageAdapter(this,ime,
				R.layout.pref_item_simeji_list_item, android.R.id.text1, items);
		builder.setAdapter(adapter);
		builder.setItemClickListener(this);
		builder.setMiddleTextRes(R.string.go_to_settings);
		builder.setMiddleListener(this);

		dialog = builder.create();
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int which, long id) {
		// This reads the adapter field, not the parameter of the same name; which indexes the
		// reversed list.
		DictEntry entry = ((LanguageItem)(this.adapter.getItem(which))).subtype;
		StatisticReporter.recordStatistic(100027);
		ime.selectLanguage(entry);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		StatisticReporter.recordStatistic(100028);
		Intent intent = new Intent(ime.getBaseContext(), InputMethodSubtypeSettingActivity.class);
		// NEW_TASK lets the screen open from the IME; CLEAR_TASK first clears any existing task
		// for that activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ime.startActivity(intent);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
