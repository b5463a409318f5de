/*
 * Turns a tap on a category grid cell into kaomoji input: a String tag is reported as statistic
 * 200193 and passed with the page's keyboard to EmojiClickHandler, and any other tag is ignored.
 */
package com.baidu.simeji.inputview.convenient.kaomoji;

import android.view.View;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;

class ListClickListener implements View.OnClickListener {
	final KaomojiListPage page;

	ListClickListener(KaomojiListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();

		if (tag instanceof String) {
			String kaomoji = (String) tag;
			StatisticReporter.recordStatisticWithDesc(200193, (String) tag);
			EmojiClickHandler.clickEmojiInPage(page.getKeyboard(), kaomoji, v);
		}
	}
}
