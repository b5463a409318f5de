package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.android.inputmethod.latin.SuggestedWordInfo;

/**
 * One slot of the suggestion strip. The word it shows is its SuggestedWordInfo; the
 * auto-correction is shown in bold.
 */
public class SuggestedWordView extends TextView {
    private SuggestedWordInfo info;

    public SuggestedWordView(Context context) {
        this(context, null);
    }

    public SuggestedWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    /**
     * @param info      the word, or null to show an empty slot
     * @param highlight the word replaces the typed one on the next separator
     */
    public void setWord(SuggestedWordInfo info, boolean highlight) {
        this.info = info;
        setText(info != null ? info.word : "");
        setTypeface(highlight ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        setEnabled(info != null);
    }

    public SuggestedWordInfo getWord() {
        return info;
    }
}
