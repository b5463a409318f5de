/*
 * A row of up to three emotion slots with dividers and an arrow button, used as the default row
 * (type 0) and as each page inside EmotionListDialog (type 1). Every touch is intercepted and
 * handled by SuggestionTouchListener, which turns a release over a child into that child's
 * onClick. Tapping a word commits it through the keyboard listener and moves it to the front of
 * RecentEmotionManager. Tapping the arrow opens the dialog with this row's word list. Theme
 * colours apply while the row is attached, and the recent list is saved when it detaches.
 */
package com.baidu.simeji.emotion;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.FeedbackManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.input.KeyboardActionListener;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.TintedDrawable;
import com.simejikeyboard.R;

import java.util.List;

public class EmotionSuggestionView extends LinearLayout implements View.OnClickListener, ThemeListener {

    private static final String TAG = EmotionSuggestionView.class.getSimpleName();

    private com.android.inputmethod.keyboard.KeyboardActionListener listener;
    private List<String> words;
    private TextView[] wordViews;
    private View[] dividers;
    private ImageView emotionButton;
    // 0: default, 1: row inside EmotionListDialog
    private int viewType;
    /**
     * Needed because onInterceptTouchEvent stops the children from getting touches, so this
     * listener hit-tests them instead.
     */
    private View.OnTouchListener touchListener = new SuggestionTouchListener(this);
    private EmotionListDialog dialog;

    public EmotionSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionSuggestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Slot i gets the Integer tag i, which onClick reads back as the index into words.
        wordViews = new TextView[3];
        wordViews[0] = (TextView) findViewById(R.id.word_0);
        wordViews[0].setOnClickListener(this);
        wordViews[0].setTag(0);
        wordViews[1] = (TextView) findViewById(R.id.word_1);
        wordViews[1].setOnClickListener(this);
        wordViews[1].setTag(1);
        wordViews[2] = (TextView) findViewById(R.id.word_2);
        wordViews[2].setOnClickListener(this);
        wordViews[2].setTag(2);
        dividers = new View[3];
        dividers[0] = findViewById(R.id.divider_0);
        dividers[1] = findViewById(R.id.divider_1);
        dividers[2] = findViewById(R.id.divider_2);

        emotionButton = (ImageView) findViewById(R.id.emotion_button);
        emotionButton.setOnClickListener(this);

        setOnTouchListener(touchListener);
    }

    public void setViewType(int type) {
        viewType = type;
        switch (viewType) {
            case 1:
                // Must run after inflation, since it uses the views found in onFinishInflate.
                // Dialog rows hide the arrow and dividers, and SuggestionTouchListener skips
                // invisible children, so those can't be tapped.
                emotionButton.setVisibility(INVISIBLE);
                for (View divider : dividers) {
                    divider.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch from the children, so only the row's own touch listener
        // sees the events.
        return true;
    }

    public void setListener(com.android.inputmethod.keyboard.KeyboardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.word_0:
            case R.id.word_1:
            case R.id.word_2:
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    selectWord((Integer) tag);
                }
                break;
            case R.id.emotion_button:
                StatisticReporter.recordStatistic(100393);
                showEmotionDialog();
                break;
        }
    }

    private void selectWord(Integer position) {
        // Feedback plays before the index check, so a tap on an empty slot still gives feedback.
        FeedbackManager.getInstance().performKeyFeedback(-15, this);
        // Guards slots past the list: on a dialog page with one word, tapping slot 2 does nothing
        // more.
        if (position >= 0 && position < words.size()) {
            String word = words.get(position);
            // 记录使用过的表情
            RecentEmotionManager.getInstance(getContext()).markUsed(word);
            if (listener != null) {
                ((KeyboardActionListener) listener).commitText(word, false, true);
                // A pick from the dialog reorders the recent list, so the candidate bar's row is
                // refilled from the new order.
                if (viewType == 1) {
                    EmotionSuggestionView head = InputViewController.getInstance().getCandidateView().getEmotionSuggestionView();
                    if (head != null) {
                        head.setData(RecentEmotionManager.getInstance(getContext()).getRecentEmotions());
                    }
                }
            }
            // Reported whenever the index is valid, even with no listener set.
            reportSelection(word);
        }
    }

    private void reportSelection(String word) {
        StatisticReporter.recordStatisticWithDesc(200295, word);
        switch (viewType) {
            case 0:
                StatisticReporter.recordStatistic(100391);
                break;
            case 1:
                StatisticReporter.recordStatistic(100392);
                break;
        }
    }

    private void showEmotionDialog() {
        if (dialog == null) {
            // Created once and reused; the listener reaches the dialog only here, so a later
            // setListener on this view does not update an existing dialog.
            dialog = new EmotionListDialog(getContext(), this);
            dialog.setListener(listener);
        }
        // The dialog's adapter gets this same list and pages it three to a row.
        dialog.setData(words);
        dialog.show();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (theme == null) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            ColorStateList colorStateList = theme.getColorStateList("candidate", "suggestion_text_color");
            StateListDrawable sld = new StateListDrawable();
            ColorDrawable none = new ColorDrawable();
            none.setAlpha(0);
            ColorDrawable pressed = new ColorDrawable();
            pressed.setColor(0x32000000 + colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, 0));
            sld.addState(new int[]{android.R.attr.state_pressed}, pressed);
            // Pressed comes first so a pressed slot, which is also enabled, gets the pressed
            // background.
            sld.addState(new int[]{android.R.attr.state_enabled}, none);
            wordViews[i].setBackgroundDrawable(sld);

            if (viewType == 0) {
                // The list's default colour decides its opacity: an alpha of 128 makes the whole
                // list opaque, while an alpha of 0 or 255 leaves it unchanged.
                int color = colorStateList.getColorForState(new int[0], 0);
                int alpha = Color.alpha(color);
                if (alpha > 0 && alpha != 255) {
                    wordViews[i].setTextColor(colorStateList.withAlpha(255));
                } else {
                    wordViews[i].setTextColor(colorStateList);
                }
            } else {
                // Dialog rows use the theme's ranking text colour instead.
                ColorStateList colorStateList2 = theme.getColorStateList("convenient", "ranking_text_color");
                wordViews[i].setTextColor(colorStateList2);
            }
        }
        ColorStateList colorStateList = theme.getColorStateList("candidate", "suggestion_text_color");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down);
        TintedDrawable tintedDrawable = new TintedDrawable(drawable, colorStateList);
        emotionButton.setImageDrawable(tintedDrawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.getInstance().unregisterListener(this);
        // Recent emotions are saved each time a row leaves the window; save() does nothing when
        // nothing changed.
        RecentEmotionManager.getInstance(getContext()).save();
    }

    private void resetPressed() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPressed(false);
        }
    }

    public void setData(List<String> data) {
        this.words = data;
        // Clears any pressed highlight left from the last touch before new words are shown.
        resetPressed();
        // At most three slots are written: a list of 5 fills all three, and a list of 2 fills
        // slots 0 and 1.
        int max = Math.min(3, words.size());
        for (int i = 0; i < max; i++) {
            wordViews[i].setText(words.get(i));
        }
    }
}
