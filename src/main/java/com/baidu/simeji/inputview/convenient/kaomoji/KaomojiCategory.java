/*
 * Lists the kaomoji tabs in display order, each tied to its title string resource. KaomojiPanel
 * places tabs by ordinal and maps asset entry i to constant i + 1, so the history constant must
 * stay first.
 */
package com.baidu.simeji.inputview.convenient.kaomoji;

import com.simejikeyboard.R;

import java.util.HashMap;
import java.util.Map;

public enum KaomojiCategory {
	kaomoji_category_history(R.string.kaomoji_category_history),

	kaomoji_category_popular(R.string.kaomoji_category_popular),

	kaomoji_category_greet(R.string.kaomoji_category_greet),

	kaomoji_category_happy(R.string.kaomoji_category_happy),

	kaomoji_category_angry(R.string.kaomoji_category_angry),

	kaomoji_category_sad(R.string.kaomoji_category_sad),

	kaomoji_category_unhappy(R.string.kaomoji_category_unhappy),

	kaomoji_category_woman(R.string.kaomoji_category_woman);

	/**
	 * Filled once in the static block, keyed by each constant's string resource id.
	 */
	private static final Map<Integer, KaomojiCategory> categoryById = new HashMap<>();

	static {
		KaomojiCategory[] values = KaomojiCategory.values();
		for (KaomojiCategory category : values) {
			categoryById.put(category.getStringId(), category);
		}
	}

	private int stringId;

	KaomojiCategory(int stringId) {
		this.stringId = stringId;
	}

	public int getStringId() {
		return stringId;
	}

	@Override
	public String toString() {
		return stringId + "";
	}
}
