package com.duapps.search.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duapps.search.DuSearchSdk;
import com.duapps.search.R;
import com.duapps.search.internal.listener.SearchCardListener;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.stats.SearchStatsTracker;
import com.duapps.search.internal.utils.NetworkUtils;
import com.duapps.search.internal.utils.ScreenUtils;

import java.util.List;

/**
 * The start page of a search: the server's hot words to tap, and a close button. Tapping the
 * blank area below asks to dismiss. The bundle gives "sourceTagKey", sent with every search.
 */
public class SuggestPanel implements SearchCardListener {

    private final Context context;
    private final String sourceTag;
    private LinearLayout wordList;
    private OnSuggestPanelListener searchListener;
    private OnSearchDismissListener dismissListener;
    private OnSearchExitListener exitListener;
    private boolean stopped;

    public SuggestPanel(Context context, Bundle bundle) {
        this.context = context;
        this.sourceTag = bundle != null ? bundle.getString("sourceTagKey") : null;
    }

    public View createView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.du_search_hot_words);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button close = new Button(context);
        close.setText(R.string.du_search_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }
        });
        header.addView(close);
        root.addView(header);

        wordList = new LinearLayout(context);
        wordList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(wordList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View blank = new View(context);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        root.addView(blank, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        List<TextView> words = DuSearchSdk.getHotWordViews(context);
        if (words.isEmpty()) {
            // Nothing kept yet: ask the server, onCardsLoaded fills the list.
            DuSearchSdk.loadHotWords(context, this);
        } else {
            showWords(words);
        }
        return root;
    }

    private void showWords(List<TextView> words) {
        wordList.removeAllViews();
        for (final TextView word : words) {
            word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(word);
                }
            });
            wordList.addView(word, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A word with its own URL opens that page; any other is searched on the session's engine.
     */
    void search(TextView word) {
        if (searchListener == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            searchListener.onNoNetwork();
            return;
        }
        SearchStatsTracker.getInstance(context).reportHotWordClick();
        Object tag = word.getTag(R.id.hotword_item_url_id);
        String url;
        if (tag instanceof String) {
            url = (String) tag;
        } else {
            url = ScreenUtils.getSearchUrl(context, SearchSessionManager.getInstance(context).getSearchEngine())
                    + Uri.encode(word.getText().toString());
            if (!TextUtils.isEmpty(sourceTag)) {
                url += "&from=" + sourceTag;
            }
        }
        searchListener.onSearch(ScreenUtils.decorateUrl(context, url));
    }

    public void setSearchListener(OnSuggestPanelListener listener) {
        searchListener = listener;
    }

    public void setDismissListener(OnSearchDismissListener listener) {
        dismissListener = listener;
    }

    public void setExitListener(OnSearchExitListener listener) {
        exitListener = listener;
    }

    /**
     * Hot words arriving after this are dropped.
     */
    public void stop() {
        stopped = true;
    }

    public void destroy() {
        stopped = true;
        searchListener = null;
        dismissListener = null;
        if (wordList != null) {
            wordList.removeAllViews();
        }
    }

    @Override
    public void onLoadFailed(int statusCode) {
        if (!stopped && statusCode == DuSearchSdk.ERROR_NO_NETWORK && searchListener != null) {
            searchListener.onNoNetwork();
        }
    }

    @Override
    public void onCardsLoaded(List<TextView> buzzCards) {
        if (!stopped && wordList != null) {
            showWords(buzzCards);
        }
    }
}
