/*
 * Base view for a dismissible FAQ tip. It inflates its own layout, asks the subclass for an item
 * type in the constructor, records that the tip was shown, and fills in the text once attached.
 * Item types 1 and 4 get their own statistics for shown, close and learn more, and each is marked
 * as seen in FaqTipsManager when the view detaches. The learn-more area opens the FAQ screen for
 * the current item type.
 */
package com.baidu.simeji.inputview.candidate.subcandidate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.settings.FaqActivity;
import com.simejikeyboard.R;

public abstract class CandidateFaqTipsView extends LinearLayout implements View.OnClickListener {

    private TextView contentView;
    /**
     * Stays -1 until the constructor assigns it from getItem; setItem ignores values below 1, so
     * only a valid type overwrites it.
     */
    private int itemType = -1;

    public CandidateFaqTipsView(Context context) {
        this(context, null);
    }

    public CandidateFaqTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandidateFaqTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.include_faq_tips, this, true);
        // getItem runs inside the superclass constructor, so an implementation cannot rely on its
        // own instance fields, which are not yet assigned at that point.
        itemType = getItem();
        recordShown();
    }

    /**
     * Records that the tip of the current item is shown.
     */
    void recordShown() {
        switch (itemType) {
            case 1:
                StatisticReporter.recordStatistic(200150);
                break;
            case 4:
                StatisticReporter.recordStatistic(200153);
                break;
            default:
                break;
        }
    }

    public abstract int getItem();

    private void setContentText(String text) {
        if (null != this.contentView) {
            contentView.setText(text);
        }
    }

    public void setGone() {
        setVisibility(GONE);
    }

    /**
     * Type 1 shows the emoji text and every other type of 1 or more shows the font text. The text
     * appears only once contentView is bound, which is why onAttachedToWindow calls this method
     * again.
     */
    public void setItem(int item){
        if(item < 1){
            return;
        }
        this.itemType = item;
        switch (item) {
            case 1:
                setContentText(getResources().getString(R.string.faq_tips_emoji));
                break;
            default:
                setContentText(getResources().getString(R.string.faq_tips_font));
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageView close = (ImageView) this.findViewById(R.id.iv_faq_tips_close);
        // contentView is bound here rather than at inflation, so a setItem call made before attach
        // only stores the type.
        this.contentView = (TextView) this.findViewById(R.id.tv_faq_tips);
        setItem(itemType);
        this.findViewById(R.id.rl_learn_more).setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching, not tapping close, marks the tip as seen, so a tip that is removed without
        // any tap also counts.
        switch (itemType) {
            case 1:
                FaqTipsManager.getInstance().markEmojiTipsSeen();
                break;
            case 4:
                FaqTipsManager.getInstance().markFontTipsSeen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_faq_tips_close) {
            setVisibility(GONE);
            if (itemType == 1) {
                StatisticReporter.recordStatistic(200152);
            } else if (itemType == 4) {
                StatisticReporter.recordStatistic(200155);
            }
        } else if (viewId == R.id.rl_learn_more) {
            FaqActivity.start(itemType);
            if (itemType == 1) {
                StatisticReporter.recordStatistic(200151);
            } else if (itemType == 4) {
                StatisticReporter.recordStatistic(200154);
            }
        }
    }
}
