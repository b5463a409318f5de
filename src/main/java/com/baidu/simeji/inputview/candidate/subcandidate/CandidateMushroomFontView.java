/*
 * Shows the font-style picker as a two-column grid of FontStyleHelper.FONT_NAMES, loading the
 * stored style index from preferences once inflation finishes. The grid adapter is wrapped in a
 * HeaderAdapter. While FaqTipsManager's tip is unchecked and a tip view can be created, that tip
 * becomes the first row and the divider decoration skips it. Theme changes set the background, the
 * ranking text color and the divider color and redraw the items. When the view detaches, the tip
 * container is passed back to FaqTipsManager.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.simeji.inputview.convenient.font.FontStyleHelper;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.HeaderAdapter;
import com.simejikeyboard.R;

/**
 * 字体选择页面
 */
public class CandidateMushroomFontView extends LinearLayout implements ThemeListener {
    private RecyclerView recyclerView;
    private LinearLayout tipsContainer;
    private DividerItemDecoration itemDecoration;
    private int selectedIndex = 0;
    /**
     * The adapter and the click listener are constructed with this view, and they share the
     * package-visible fields rankingTextColor, theme and fontStyle.
     */
    FontOptionAdapter adapter;
    private int dividerColor;
    int rankingTextColor;
    Theme theme;
    /**
     * Index into the font list, stored under key_candidatemushroom_font; it is 0 when nothing has
     * been saved.
     */
    int fontStyle = 0;

    public CandidateMushroomFontView(Context context) {
        this(context, null);
    }

    public CandidateMushroomFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandidateMushroomFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fontStyle = PreferenceHelper.getIntPreference(getContext(), "key_candidatemushroom_font", 0);
        setupList(FontStyleHelper.FONT_NAMES);
    }

    private void setupList(String[] fonts) {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        itemDecoration = new DividerItemDecoration(this);
        this.recyclerView.addItemDecoration(itemDecoration);
        adapter = new FontOptionAdapter(this, fonts);
        HeaderAdapter headerAdapter = new HeaderAdapter(getContext(), adapter);

        headerAdapter.setRecyclerView(recyclerView);

        // When the tip is already checked, tipsContainer stays null. When no tip view is created,
        // it holds an empty layout that never becomes a header but is still passed to clearTips on
        // detach.
        if (!FaqTipsManager.getInstance().isChecked()) {
            LinearLayout tipsLayout = new LinearLayout(getContext());
            tipsLayout.setOrientation(VERTICAL);
            tipsContainer = tipsLayout;
            CandidateFaqTipsView tips = FaqTipsManager.getInstance().createFontTipsView(this.getContext());
            if(tips != null){
                tipsLayout.addView(tips);
                // Tells the divider decoration to skip the header row, so the tip does not get a
                // divider like the grid items.
                this.itemDecoration.setSkipFirst(true);
                headerAdapter.addHeaderView(tipsLayout);
            }
        }
        recyclerView.setAdapter(headerAdapter);
    }


    View.OnClickListener itemClickListener = new FontOptionClickListener(this);


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
        FaqTipsManager.getInstance().clearTips(this.tipsContainer);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The identity check skips repeated notifications carrying the same theme object, and a
        // null theme leaves the current look unchanged.
        if (theme != null && theme != this.theme) {
            this.theme = theme;
            Drawable background = this.theme.getDrawable("convenient", "background");
            if (background != null) {
                this.setBackgroundDrawable(background);
            }
            rankingTextColor = this.theme.getColor("convenient", "ranking_text_color");
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }

            dividerColor = this.theme.getColor("convenient", "emoji_ranking_divider_color");
            // itemDecoration is created in onFinishInflate, so it must exist before this listener
            // receives a theme.
            itemDecoration.setLineColor(dividerColor);
        }
    }
}
