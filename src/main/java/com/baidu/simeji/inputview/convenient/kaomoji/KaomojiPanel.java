/*
 * Builds the kaomoji panel as one shared instance. createPage loads the category lists from the
 * asset kaomoji/kaomoji.json and reads the history from the private file kaomoji_recently. It then
 * makes one page per category in enum order, with history first. createPages makes the matching
 * tab titles, placed by the same order. As its own key filter, the panel stores each chosen tab
 * index in preferences, and getPageCount reads that value back.
 */
package com.baidu.simeji.inputview.convenient.kaomoji;

import android.content.Context;
import android.content.res.Resources;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.common.util.IoUtils;
import com.baidu.simeji.inputview.convenient.ConvenientPagerAdapter;
import com.baidu.simeji.inputview.convenient.ConvenientPage2;
import com.baidu.simeji.inputview.convenient.ConvenientTab;
import com.baidu.simeji.inputview.convenient.ItemPagerProvider;
import com.baidu.simeji.inputview.convenient.KeyFilter;
import com.baidu.simeji.preferences.PreferenceHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class KaomojiPanel extends ItemPagerProvider<String> implements KeyFilter {
	private static final KaomojiPanel INSTANCE = new KaomojiPanel();
	/**
	 * Enum order serves as both page order and tab order.
	 */
	private KaomojiCategory[] categories;

	/**
	 * Holds one list per asset category; history has no entry here and is built from the recent
	 * file instead.
	 */
	private Map<KaomojiCategory, List<String>> itemsByCategory;
	/**
	 * -1 means no tab index has been stored yet.
	 */
	private int lastPosition = -1;

	private KaomojiPanel() {
		categories = KaomojiCategory.values();
	}

	public static KaomojiPanel getInstance() {
		return INSTANCE;
	}

	@Override
	protected ConvenientPagerAdapter createPage(Context context, KeyboardActionListener keyboard) {
		return new ConvenientPagerAdapter(context, buildCategoryPages(context), keyboard);
	}

	private List<ConvenientPage2> buildCategoryPages(Context context) {
		List<ConvenientPage2> pages = new ArrayList<>();
		loadKaomojis(context);
		for (KaomojiCategory category : categories) {
			if (category == KaomojiCategory.kaomoji_category_history) {
				List<String> recentList = readRecentKaomojis(context);
				KaomojiHistoryPage page = new KaomojiHistoryPage(context, recentList);
				// setPage receives the history page, the only page built from the recent list.
				setPage(page);
				pages.add(page);
			} else {
				// A category the asset did not supply gives null here, which KaomojiListPage turns
				// into an empty page.
				List<String> items = itemsByCategory.get(category);
				KaomojiListPage page = new KaomojiListPage(items);
				pages.add(page);
			}
		}

		return pages;
	}

	private List<String> readRecentKaomojis(Context context) {
		FileInputStream fis = null;
		// Stays empty when the file does not exist yet or holds invalid JSON, because both
		// exceptions are caught; a non-string element throws a ClassCastException instead.
		List<String> recentList = new ArrayList<>();
		try {
			fis = context.openFileInput("kaomoji_recently");
			String json = FileUtils.readString(new InputStreamReader(fis));
			JSONArray arr = new JSONArray(json);
			for (int i = 0; i < arr.length(); i++) {
				recentList.add((String) arr.get(i));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(fis);
		}

		return recentList;
	}

	public void loadKaomojis(Context context) {
		if (itemsByCategory != null && itemsByCategory.size() >= categories.length + 1) {
			return;
		}
		// The map is replaced before reading, so a failed read leaves only the categories parsed
		// before the error, possibly none.
		itemsByCategory = new HashMap<>();
		InputStream is = null;
		try {
			is = context.getAssets().open("kaomoji/kaomoji.json");
			InputStreamReader r = new InputStreamReader(is);
			String json = FileUtils.readString(r);
			JSONArray jsonKaomojis = new JSONArray(json);
			for (int i = 0; i < jsonKaomojis.length(); i++) {
				// The asset must be an array of arrays, one per non-history category in enum
				// order; an eighth array would index past the end of categories.
				JSONArray jsonCategory = jsonKaomojis.getJSONArray(i);
				List<String> items = new ArrayList<>();
				for (int j = 0; j < jsonCategory.length(); j++) {
					// optString does not throw, so a non-string element is added as text instead
					// of stopping the load.
					String kaomoji = jsonCategory.optString(j);
					items.add(kaomoji);
				}
				// the asset has no entry for the history category, so entry i belongs to category i + 1
				KaomojiCategory category = categories[i + 1];
				itemsByCategory.put(category, items);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public ConvenientTab[] createPages(Context context) {
		ConvenientTab[] tabs = new ConvenientTab[categories.length];
		for (KaomojiCategory category : categories) {
			// Placing tabs by ordinal keeps them aligned with the page order from
			// buildCategoryPages.
			int index = category.ordinal();
			Resources res = context.getResources();

			// The title is looked up by the constant's name, so each name must exist as a string
			// resource; otherwise getIdentifier returns 0 and getString throws.
			int id = res.getIdentifier(category.name(), "string", context.getPackageName());
			tabs[index] = ConvenientTab.ofTag(res.getString(id), null);
		}

		return tabs;
	}

	@Override
	public int getPageCount() {
		lastPosition = PreferenceHelper.getIntPreference(IMEManager.app, "key_keyboard_kaomoji_last_position", -1);
		return lastPosition == -1 ? super.getPageCount() : lastPosition;
	}

	@Override
	public KeyFilter getKeyFilter() {
		return this;
	}

	@Override
	public boolean accept(int index) {
		lastPosition = index;
		// Persisted so the last chosen tab survives a restart; statistic 200194 records the same
		// index.
		PreferenceHelper.saveIntPreference(IMEManager.app, "key_keyboard_kaomoji_last_position", lastPosition);
		StatisticReporter.recordStatisticWithValue(200194, index);
		return false;
	}
}
