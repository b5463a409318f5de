/*
 * Shows one emoji category as a seven-column RecyclerView grid filled from a JSONArray by
 * JsonEmojiAdapter and wrapped in HeaderAdapter with a themed title row. EmojiPageClickListener
 * handles taps and reads the package fields title and titleLayout plus the inherited style to show
 * tips. onDetached hides those tips again. createView must run before any tap or detach, since
 * titleLayout is only set there.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.convenient.BasePage;
import com.baidu.simeji.inputview.convenient.emoji.adapter.JsonEmojiAdapter;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.HeaderAdapter;
import com.simejikeyboard.R;

import org.json.JSONArray;

public class EmojiPage extends BasePage implements EmojiKeyProvider {

    private final JSONArray emojis;
    private EmojiCategoryData source;

    private final View.OnClickListener clickListener = new EmojiPageClickListener(this);

    /**
     * Header row built in createTitleView; null until createView runs.
     */
    LinearLayout titleLayout;

    private RecyclerView recyclerView;
    String title;
    private String key;

    public EmojiPage(EmojiCategoryData source, JSONArray emojiDatas,String title, String key) {
        this.source = source;
        this.emojis = emojiDatas;
        this.title = title;
        this.key = key;
    }

    @Override
    public View createView(Context context) {
        this.recyclerView = (RecyclerView) LayoutInflater.from(context)
                .inflate(R.layout.layout_recycler, null);
        this.recyclerView.setPadding(5,0,5,0);
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        JsonEmojiAdapter adapter = new JsonEmojiAdapter(context, this.emojis, this.source, this.clickListener);
        HeaderAdapter wrapperAdapter = new HeaderAdapter(context, adapter);
        wrapperAdapter.setRecyclerView(this.recyclerView);
        wrapperAdapter.addHeaderView(createTitleView(context));
        this.recyclerView.setAdapter(wrapperAdapter);
        return this.recyclerView;
    }
    private View createTitleView(Context context) {
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText(title);
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null) {
            // Without a current theme the title keeps the TextView default colour.
            textView.setTextColor(theme.getColor("convenient", "ranking_text_color"));
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
        textView.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.dimen_keyboard_sub_emoji_title_textsize));
        textView.setPadding(DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 5f), 0, 0);
        titleLayout.addView(textView);
        return titleLayout;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        if (recyclerView != null) {
            // Each time the page is attached it starts again at the top, with the header in view.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        style.hideTips(titleLayout);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
    }

    @Override
    public String getKey2() {
        return title;
    }

    @Override
    public String getKey() {
        return key;
    }
}
