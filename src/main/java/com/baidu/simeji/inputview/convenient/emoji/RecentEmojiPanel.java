/*
 * Keeps the most recently used emojis, newest first and at most 40, persisted in the
 * "key_recently_emoji" preference as one string joined by ":::". The view is a seven-column grid
 * with a title header, placed in a container that shows an empty view instead while there are no
 * items. addItem moves an emoji to the front and sets the inherited themed flag, which saveRecent
 * clears after writing. Saves happen on refresh while that flag is set and whenever the view
 * detaches from the window.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.AnimationUtils2;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.convenient.ConvenientPage;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.inputview.convenient.emoji.adapter.ListEmojiAdapter;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.HeaderAdapter;
import com.simejikeyboard.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecentEmojiPanel extends ConvenientPage<String> implements EmojiKeyProvider {

    private final EmojiCategoryData emojiProvider;
    private List<String> recentList;
    private final View.OnClickListener clickListener;
    private RecyclerView recyclerView;
    private WeakReference<ListEmojiAdapter> panelRef;
    /**
     * Read by RecentEmojiClickListener, together with titleText, to place tips under the header
     * and pass the title along.
     */
    LinearLayout headerLayout;
    String titleText;
    private String historyKey;

    public RecentEmojiPanel(Context context, EmojiCategoryData provider) {
        clickListener = new RecentEmojiClickListener(this);
        titleText = context.getString(R.string.frequently_used);
        emojiProvider = provider;
        // Loaded once per panel; EmojiPanelManager builds a new panel each time and saves the old
        // one first.
        recentList = loadRecent(context);
        historyKey = "history";
    }

    public List<String> getRecentList() {
        return recentList;
    }

    @Override
    public View createView(Context context) {
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_recycler, null);
        // Padding in raw pixels, not dp.
        recyclerView.setPadding(5, 0, 5, 0);
        ListEmojiAdapter convenientAdapter = new ListEmojiAdapter(context, emojiProvider, clickListener);
        convenientAdapter.setItems(recentList);
        // Seven columns; isEmpty uses the same count as one full row.
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(manager);
        panelRef = new WeakReference<>(convenientAdapter);

        View header = createHeader(context);

        HeaderAdapter headerAdapter = new HeaderAdapter(context, convenientAdapter);
        headerAdapter.setRecyclerView(recyclerView);
        headerAdapter.addHeaderView(header);
        recyclerView.setAdapter(headerAdapter);

        setView(recyclerView);
        FrameLayout container = new FrameLayout(context);
        // The grid replaces the empty view later through updateViews once the adapter has items.
        if (recentList == null || recentList.isEmpty() || convenientAdapter.getItemCount() == 0) {
            AnimationUtils2.replaceChild(container, createEmptyView(context));
        } else {
            AnimationUtils2.replaceChild(container, recyclerView);
        }
        setContainer(container);
        return container;
    }


    private View createHeader(Context context) {
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(context);
        tv.setText(titleText);
        tv.setTextColor(ThemeManager.getInstance().getCurrentTheme().getColor("convenient", "ranking_text_color"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_keyboard_sub_emoji_title_textsize));
        tv.setPadding(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 5), 0, 0);
        headerLayout.addView(tv);
        return headerLayout;
    }


    @Override
    public void addItem(String emoji) {
        if (recentList != null) {
            // themed marks unsaved changes here; refresh reads it and saveRecent clears it.
            themed = true;
            if (recentList.contains(emoji)) {
                recentList.remove(emoji);
            }
            // Example: [a, b, c] plus b gives [b, a, c]; a new emoji added to 40 entries pushes
            // out the oldest one.
            recentList.add(0, emoji);
            while (recentList.size() > 40) {
                recentList.remove(recentList.size() - 1);
            }
            refreshViews();
        }
    }

    @Override
    public void refresh() {
        if (themed) {
            saveRecent();
        }
    }

    @Override
    public boolean isEmpty() {
        // && binds tighter than ||: true with fewer than 7 saved entries, or when an attached
        // adapter shows fewer than 7, e.g. 10 saved but 5 shown.
        return recentList == null
                || recentList.size() < 7
                || panelRef != null && panelRef.get() != null && panelRef.get().getItemCount() < 7;
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        style.hideTips(headerLayout);
    }

    public void refreshViews() {
        // While the convenient layout is showing the grid is left as it is; onViewAttachedToWindow
        // applies the list when the view attaches.
        if (!InputViewController.getInstance().isConvenientLayoutShowing()) {
            updateViews();
        }
    }

    private void updateViews() {
        if (panelRef != null && panelRef.get() != null) {
            panelRef.get().setItems(recentList);
            // Swaps the grid in only when there is something to show, so an empty list keeps the
            // empty view.
            if (panelRef.get().getItemCount() != 0 && getContainer() != null && getView() != null) {
                AnimationUtils2.replaceChild(getContainer(), getView());
            }
        }

        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        updateViews();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Saves before the superclass detach handling, so leaving the panel persists the list.
        saveRecent();
        super.onViewDetachedFromWindow(v);
    }

    public void saveRecent() {
        if (recentList != null) {
            // An empty list saves "", which loadRecent turns back into an empty list.
            StringBuffer sb = new StringBuffer();
            boolean first = true;
            for (String value : recentList) {
                if (first) {
                    first = false;
                } else {
                    sb.append(":::");
                }
                sb.append(value);
            }
            SimejiPreference.saveStringPreference(IMEManager.app, "key_recently_emoji", sb.toString());
            themed = false;
        }
    }

    private static List<String> loadRecent(Context context) {
        String emojis = SimejiPreference.getStringPreference(context, "key_recently_emoji", "");

        List<String> r;
        if (emojis.isEmpty()) {
            r = new ArrayList<>();
        } else {
            String[] split = emojis.split(":::");
            // Copied into an ArrayList because Arrays.asList has a fixed size, and addItem adds
            // and removes entries.
            r = new ArrayList<>(Arrays.asList(split));
        }
        return r;
    }

    @Override
    public String getKey2() {
        // Title text, reported by EmojiPanelManager as this page's tag under statistic 200011;
        // getKey's "history" goes with statistic 200302.
        return titleText;
    }

    @Override
    public String getKey() {
        return historyKey;
    }
}
