package com.baidu.simeji.inputview;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.emotion.EmotionSuggestionView;
import com.baidu.simeji.emotion.RecentEmotionManager;
import com.baidu.simeji.inputview.candidate.CandidateContainer;
import com.baidu.simeji.inputview.candidate.CandidateMenuView;
import com.baidu.simeji.inputview.suggestions.MainSuggestionView;
import com.baidu.simeji.widget.EmojiCategory;
import com.simejikeyboard.R;

/**
 * The candidate bar's mode, and the one row it shows for it:
 * <ul>
 * <li>-1 (none), 0 (main keyboard), 14 (mushroom menu), 15 (private input types) and 16 (cursor
 * panel): the tool buttons;</li>
 * <li>1: the suggestion strip;</li>
 * <li>7, 8 and 9 (emoji, symbols, text art): the panel's category tabs;</li>
 * <li>17 (layout view): the row of recent emoticons.</li>
 * </ul>
 */
public class InputStatus {
    private static final long FADE_DURATION = 150;

    private final Context context;
    private final CandidateContainer container;
    private final CandidateMenuView menuView;
    private final MainSuggestionView suggestionView;
    private final EmojiCategory categoryView;
    private final EmotionSuggestionView emotionView;
    private int mode = -1;

    public InputStatus(Context context, View candidateView, SimejiIME ime) {
        this.context = context;
        container = (CandidateContainer) candidateView;
        menuView = (CandidateMenuView) candidateView.findViewById(R.id.candidate_menu_view);
        suggestionView = (MainSuggestionView) candidateView.findViewById(R.id.candidate_suggestion_view);
        categoryView = (EmojiCategory) candidateView.findViewById(R.id.candidate_category_view);
        emotionView = (EmotionSuggestionView) candidateView.findViewById(R.id.candidate_emotion_view);
        menuView.setKeyboardActionListener(ime.getKeyboardActionListener());
        suggestionView.setListener(ime.getKeyboardActionListener());
        emotionView.setListener(ime.getKeyboardActionListener());
        showRow(menuView, false);
    }

    public void setMode(int mode) {
        setMode(mode, false);
    }

    public void setMode(int mode, boolean withAnimation) {
        this.mode = mode;
        switch (mode) {
            case 1:
                showRow(suggestionView, withAnimation);
                break;
            case 7:
            case 8:
            case 9:
                showRow(categoryView, withAnimation);
                break;
            case 17:
                emotionView.setData(RecentEmotionManager.getInstance(context).getRecentEmotions());
                showRow(emotionView, withAnimation);
                break;
            default:
                menuView.resetSelection();
                showRow(menuView, withAnimation);
                break;
        }
    }

    public boolean isMode(int mode) {
        return this.mode == mode;
    }

    /**
     * Shows the row and hides the other rows of the bar.
     */
    private void showRow(View row, boolean withAnimation) {
        final View[] rows = {menuView, suggestionView, categoryView, emotionView};
        for (View view : rows) {
            if (view != row) {
                view.animate().cancel();
                view.setVisibility(View.GONE);
            }
        }
        if (row.getVisibility() != View.VISIBLE) {
            row.setVisibility(View.VISIBLE);
            if (withAnimation) {
                row.setAlpha(0f);
                row.animate().alpha(1f).setDuration(FADE_DURATION).start();
            } else {
                row.setAlpha(1f);
            }
        }
    }

    public void setSuggestions(SuggestedWords suggestions) {
        suggestionView.setSuggestions(suggestions);
    }

    /**
     * Text for the bar while view type viewType is shown; the strip shows it.
     */
    public void updateText(int viewType, String text) {
        suggestionView.showText(text);
    }

    public EmojiCategory getCategoryView() {
        return categoryView;
    }

    public EmotionSuggestionView getEmotionSuggestionView() {
        return emotionView;
    }

    public CandidateContainer getCandidateContainer() {
        return container;
    }

    public boolean isHidden() {
        return container.getVisibility() != View.VISIBLE || !container.isShown();
    }
}
