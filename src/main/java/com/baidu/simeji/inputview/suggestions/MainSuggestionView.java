package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.SuggestedWordInfo;
import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

/**
 * The suggestion strip: the first words of the list in three slots (the typed word, the
 * auto-correction in bold, the next candidate). A tap picks the word.
 */
public class MainSuggestionView extends LinearLayout implements View.OnClickListener, ThemeListener {
    private static final int[] WORD_IDS = {R.id.candidate_word_0, R.id.candidate_word_1,
            R.id.candidate_word_2};
    private static final int[] DIVIDER_IDS = {R.id.candidate_divider_0, R.id.candidate_divider_1};

    /**
     * True during a swipe: the strip then shows the word being swiped alone.
     */
    private static boolean batching;

    private final SuggestedWordView[] wordViews = new SuggestedWordView[WORD_IDS.length];
    private final View[] dividers = new View[DIVIDER_IDS.length];
    private KeyboardActionListener listener = KeyboardActionListener.EMPTY_LISTENER;
    private SuggestedWords suggestedWords = SuggestedWords.EMPTY;

    public MainSuggestionView(Context context) {
        super(context);
    }

    public MainSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setBatching(boolean isBatching) {
        batching = isBatching;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < WORD_IDS.length; i++) {
            wordViews[i] = (SuggestedWordView) findViewById(WORD_IDS[i]);
            wordViews[i].setOnClickListener(this);
        }
        for (int i = 0; i < DIVIDER_IDS.length; i++) {
            dividers[i] = findViewById(DIVIDER_IDS[i]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeManager.getInstance().unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        final int textColor = theme.getColor("candidate", "suggestion_text_color");
        final int dividerColor = theme.getColor("candidate", "divider_color");
        for (SuggestedWordView view : wordViews) {
            view.setTextColor(textColor);
        }
        for (View divider : dividers) {
            divider.setBackgroundColor(dividerColor);
        }
    }

    public void setListener(KeyboardActionListener listener) {
        this.listener = listener != null ? listener : KeyboardActionListener.EMPTY_LISTENER;
    }

    public void setSuggestions(SuggestedWords words) {
        suggestedWords = words != null ? words : SuggestedWords.EMPTY;
        if (batching && !suggestedWords.isEmpty()) {
            wordViews[0].setWord(null, false);
            wordViews[1].setWord(suggestedWords.getInfo(0), true);
            wordViews[2].setWord(null, false);
            return;
        }
        for (int i = 0; i < wordViews.length; i++) {
            final SuggestedWordInfo info = i < suggestedWords.size() ? suggestedWords.getInfo(i) : null;
            final boolean highlight = suggestedWords.willAutoCorrect
                    && i == SuggestedWords.INDEX_OF_AUTO_CORRECTION;
            wordViews[i].setWord(info, highlight);
        }
    }

    /**
     * Shows one text, e.g. the word just picked, in the middle slot.
     */
    public void showText(String text) {
        reset();
        wordViews[1].setWord(new SuggestedWordInfo(text, SuggestedWordInfo.MAX_SCORE,
                SuggestedWordInfo.KIND_TYPED), false);
    }

    public void reset() {
        suggestedWords = SuggestedWords.EMPTY;
        for (SuggestedWordView view : wordViews) {
            view.setWord(null, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v instanceof SuggestedWordView)) {
            return;
        }
        final SuggestedWordInfo info = ((SuggestedWordView) v).getWord();
        if (info != null) {
            listener.pickSuggestionManually(info);
        }
    }
}
