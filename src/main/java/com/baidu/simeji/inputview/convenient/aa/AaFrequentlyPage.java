package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.AnimationUtils2;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.common.util.IoUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.ConvenientPage;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.simejikeyboard.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The "Frequently Used" AA tab: the arts picked last, newest first, kept in the private file
 * "aa_recently" in the form AaPanel.parseWords reads (each entry followed by a separator line).
 */
public class AaFrequentlyPage extends ConvenientPage<String> implements View.OnClickListener {

    private static final String SEPARATOR = "====----****----====";

    /**
     * The same cap as the emoji and kaomoji recents.
     */
    private static final int MAX_ITEMS = 40;

    private final List<String> words;
    private final String label;
    private AaAdapter adapter;
    private LinearLayout headerView;

    public AaFrequentlyPage(List<String> words, EmojiCategoryData emojiCategory, String label) {
        this.words = new ArrayList<>(words == null ? new ArrayList<String>() : words);
        this.label = label;
    }

    @Override
    public View createView(Context context) {
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.layout_emoji_page_listview, null);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        listView.setPadding(0, 0, 0, DensityUtils.dp2px(context, 4f));
        // Anchor for the FAQ tips, added before the adapter as older ListViews require.
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(headerView);
        adapter = new AaAdapter(context, words, this);
        listView.setAdapter(adapter);
        setView(listView);

        FrameLayout container = new FrameLayout(context);
        AnimationUtils2.replaceChild(container, words.isEmpty() ? createEmptyView(context) : listView);
        setContainer(container);
        return container;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof String) {
            style.showTips(v.getContext(), headerView);
            AaPanel.clickWord(getKeyboard(), (String) tag, v, label);
        }
    }

    /**
     * Moves the art to the front. While the panel shows, the list on screen stays as it is until
     * the page is attached again.
     */
    @Override
    public void addItem(String word) {
        themed = true;
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX_ITEMS) {
            words.remove(words.size() - 1);
        }
        if (!InputViewController.getInstance().isConvenientLayoutShowing()) {
            updateViews();
        }
    }

    private void updateViews() {
        if (adapter != null) {
            adapter.setItems(words);
            if (!words.isEmpty() && getContainer() != null && getView() != null) {
                AnimationUtils2.replaceChild(getContainer(), getView());
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        updateViews();
        super.onViewAttachedToWindow(v);
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        style.hideTips(headerView);
        refresh();
    }

    /**
     * Writes the list only when it changed since the last save.
     */
    @Override
    public void refresh() {
        if (!themed) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            sb.append(word).append('\n').append(SEPARATOR).append('\n');
        }
        FileOutputStream fos = null;
        try {
            fos = IMEManager.app.openFileOutput("aa_recently", Context.MODE_PRIVATE);
            fos.write(sb.toString().getBytes());
            themed = false;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    @Override
    public boolean isEmpty() {
        return words.isEmpty();
    }

    @Override
    public String getKey2() {
        return label;
    }
}
