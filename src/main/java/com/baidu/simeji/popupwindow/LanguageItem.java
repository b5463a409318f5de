/*
 * Wraps one DictEntry for the language list, and toString gives the row label that ArrayAdapter
 * displays.
 */
package com.baidu.simeji.popupwindow;

import com.baidu.simeji.input.language.DictEntry;
import com.baidu.simeji.input.language.LanguageManager;

public class LanguageItem {
	final LanguagePopup popup;
	DictEntry subtype;

	public LanguageItem(LanguagePopup parent, DictEntry sub) {
		popup = parent;
		subtype = sub;
	}

	@Override
	public String toString() {
		return LanguageManager.getDisplayName(subtype);
	}
}
