/*
 * Builds one scrolling page of art text. The constructor keeps a private copy of the word list,
 * createView inflates a ListView with an empty vertical header, and an EmojiCombinationAdapter
 * fills the rows. Taps reach AaItemClickListener, which reads the package-visible headerLayout,
 * actionListener and categoryName fields, so createView must run before a tap can show tips in the
 * header.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.convenient.BasePage;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.simejikeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class AaListPage extends BasePage {

    private final List<String> words;
    private final EmojiCategoryData emojiCategory;

    private ListView listView;

    LinearLayout headerLayout;

    /**
     * Built with this page so every cell tap can reach the page's header, keyboard listener and
     * category name.
     */
    private final View.OnClickListener clickListener = new AaItemClickListener(this);

    KeyboardActionListener actionListener;

    String categoryName;

    public AaListPage(List<String> words, EmojiCategoryData emojiCategory, KeyboardActionListener keyboard, String categoryName) {
        // A null list becomes an empty page, and copying keeps later changes to the caller's list
        // out of this page.
        this.words = new ArrayList<>(words == null ? new ArrayList<String>() : words);
        this.emojiCategory = emojiCategory;
        this.actionListener = keyboard;
        this.categoryName = categoryName;
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        // Hides any tips a cell tap put in the header once the page leaves the screen.
        style.hideTips(headerLayout);
    }

    @Override
    public View createView(Context context) {
        //page container
        listView = (ListView) LayoutInflater.from(context).inflate(R.layout.layout_emoji_page_listview, null);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        int padding = DensityUtils.dp2px(context, 4f);
        listView.setPadding(0, 0, 0, padding);

        //头布局--------------------------------------------------------
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        // The header is added before setAdapter, an order that older ListView versions require.
        listView.addHeaderView(headerLayout);

        //listview
        EmojiCombinationAdapter adapter = new EmojiCombinationAdapter(context, words, clickListener);
        listView.setAdapter(adapter);
        return listView;
    }
}
