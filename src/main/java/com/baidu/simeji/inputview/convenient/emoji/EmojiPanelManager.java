/*
 * Singleton that builds the emoji panel: createPages returns the tabs (a history icon, then the
 * category tabs of the current emoji data) and createPage returns an adapter whose pages line up
 * with them (a fresh RecentEmojiPanel, then the category pages). createPagerAdapter refreshes the
 * emoji data through EmojiSourceFactory before the superclass builds anything, and a change of
 * data invalidates the built panel. accept stores the chosen position in a preference, which
 * getPageCount later reads back, and reports the chosen page's keys as statistics.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.content.Context;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.convenient.ConvenientPage2;
import com.baidu.simeji.inputview.convenient.ConvenientPagerAdapter;
import com.baidu.simeji.inputview.convenient.ConvenientTab;
import com.baidu.simeji.inputview.convenient.ItemPagerProvider;
import com.baidu.simeji.inputview.convenient.KeyFilter;
import com.baidu.simeji.inputview.convenient.BasePage;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiSourceFactory;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiSupportChecker;
import com.baidu.simeji.inputview.convenient.emoji.provider.DefaultEmojiProvider;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.simejikeyboard.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EmojiPanelManager extends ItemPagerProvider<String> implements KeyFilter {

    /**
     * Weak, so a discarded adapter can be collected; reportItemClick skips reporting once it is
     * gone.
     */
    private WeakReference<ConvenientPagerAdapter> panelRef;
    private EmojiCategoryData emojiProvider;
    private EmojiCategoryData rankingProvider;
    private RecentEmojiPanel recentPanel;
    private String category;
    /**
     * Last accepted tab position, or -1 when none is stored or it no longer fits the tab count.
     */
    private int lastPosition = -1;
    /**
     * Created when the class loads; getInstance returns this one object.
     */
    private static EmojiPanelManager INSTANCE = new EmojiPanelManager();

    public static EmojiPanelManager getInstance() {
        return INSTANCE;
    }

    private EmojiPanelManager() {
    }

    @Override
    public ConvenientPagerAdapter createPagerAdapter(Context context, KeyboardActionListener keyboard) {
        // Runs first so the pages and tabs built by the superclass use the data source picked for
        // the current category.
        updateEmojiProvider(context);
        initialize(context);
        return super.createPagerAdapter(context, keyboard);
    }

    private void initialize(Context context) {
    }

    @Override
    public ConvenientPagerAdapter createPage(Context context, KeyboardActionListener keyboard) {
        ConvenientPagerAdapter adapter = new ConvenientPagerAdapter(context, buildPanelItems(context), keyboard);
        panelRef = new WeakReference<>(adapter);
        return adapter;
    }

    private List<ConvenientPage2> buildPanelItems(Context context) {
        List<ConvenientPage2> items = new ArrayList<>();
        // The previous recent panel writes its list to preferences before a new panel loads it
        // again, so entries added since its last save carry over.
        if (recentPanel != null) {
            recentPanel.saveRecent();
        }
        if (getPage() != null && getPage() != recentPanel) {
            getPage().refresh();
        }
        // A new panel is made on every build and set as the current page.
        recentPanel = new RecentEmojiPanel(context, emojiProvider);
        setPage(recentPanel);
        items.add(recentPanel);

        List<ConvenientPage2> rankingPages = emojiProvider.getCategoryPages();
        if (rankingPages != null) {
            items.addAll(rankingPages);
        }

        return items;
    }


    @Override
    public ConvenientTab[] createPages(Context context) {
        List<ConvenientTab> tabs = new ArrayList<>();
        // Tab 0 is the history tab, matching the recent panel at page 0.
        tabs.add(ConvenientTab.ofId(R.drawable.gif_history_normal, null));
        if (emojiProvider != null) {
            List<ConvenientTab> list = emojiProvider.getCategoryTabs(context);
            if (list != null) {
                tabs.addAll(list);
            }
            ConvenientTab[] conVtabs = new ConvenientTab[tabs.size()];
            for (int i = 0; i < tabs.size(); i++) {
                conVtabs[i] = tabs.get(i);
            }
            // A stored position past the end is dropped: with 9 tabs a saved 12 becomes -1.
            if (lastPosition >= conVtabs.length) {
                lastPosition = -1;
            }
            return conVtabs;
        }
        // No tabs at all while no emoji data is set.
        return null;
    }

    public EmojiCategoryData getEmojiProvider(Context context) {
        updateEmojiProvider(context);
        return emojiProvider;
    }

    public EmojiCategoryData createRankingProvider(Context context) {
        // Wraps a DefaultEmojiProvider in an EmojiSupportChecker and keeps it in rankingProvider
        // as well as returning it.
        rankingProvider = new EmojiSupportChecker(context);
        rankingProvider.setProvider(new DefaultEmojiProvider(1));
        return rankingProvider;
    }

    public void updateEmojiProvider(Context context) {
        // The factory gets the current data and category; only a different instance counts as a
        // change and invalidates the panel.
        EmojiCategoryData provider = EmojiSourceFactory.create(emojiProvider, context, category);
        if (emojiProvider != provider) {
            emojiProvider = provider;
            notifyDataChanged();
        }
    }

    @Override
    public KeyFilter getKeyFilter() {
        return this;
    }

    @Override
    public int getPageCount() {
        // Reads the position accept saved; when one exists it is returned in place of the
        // superclass count.
        lastPosition = PreferenceHelper.getIntPreference(IMEManager.app, "key_keyboard_emoji_last_position", -1);
        if (lastPosition == -1) {
            return super.getPageCount();
        }
        return lastPosition;
    }

    public void resetPosition() {
        lastPosition = -1;
    }

    @Override
    public boolean accept(int position) {
        // Saves the position before reporting; the method returns false in every case.
        lastPosition = position;
        PreferenceHelper.saveIntPreference(IMEManager.app, "key_keyboard_emoji_last_position", lastPosition);

        reportItemClick(position);
        return false;
    }

    private void reportItemClick(int position) {
        if (panelRef != null) {
            ConvenientPagerAdapter adapter = panelRef.get();
            if (adapter != null) {
                ConvenientPage2 page = adapter.getPage(position);
                if (page != null && page instanceof BasePage) {
                    String tag = ((BasePage) page).getKey2();
                    // Pages without a tag are reported as "ranking", except position 0, which
                    // reports its own tag even when it is null.
                    StatisticReporter.recordStatisticWithDesc(200011, tag == null && position != 0 ? "ranking" : tag);
                    if (page != null && page instanceof EmojiKeyProvider) {
                        StatisticReporter.recordStatisticWithDesc(200302, ((EmojiKeyProvider) page).getKey());
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        if (recentPanel != null) {
            // Dropping the reference keeps the next buildPanelItems from saving a released panel's
            // list.
            recentPanel = null;
        }
        super.release();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The next createPagerAdapter builds the pages again from the current emoji data.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    /**
     * Drops the current emoji data, so the next panel picks its source again (the default one
     * once the "newemoji" switch is off).
     */
    public void disable() {
        emojiProvider = null;
        notifyDataChanged();
    }
}
