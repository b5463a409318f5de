/*
 * Turns a tap on a history grid cell into kaomoji input. The cell's tag carries the kaomoji text,
 * which is reported as statistic 200193 and then handed, together with the page's keyboard, to
 * EmojiClickHandler.
 */
package com.baidu.simeji.inputview.convenient.kaomoji;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;

class HistoryClickListener implements View.OnClickListener {
	final KaomojiHistoryPage page;

	HistoryClickListener(KaomojiHistoryPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// A cell whose tag is not a String is ignored, so nothing is recorded or typed.
		if (tag instanceof String) {
			String kaomoji = (String) tag;
			StatisticReporter.recordStatisticWithDesc(200193, (String) tag);
			EmojiClickHandler.clickEmojiInPage(page.getKeyboard(), kaomoji, v);
		}
	}
}
