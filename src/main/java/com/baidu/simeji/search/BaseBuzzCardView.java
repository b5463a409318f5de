package com.baidu.simeji.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Base for a card of hotword views. Clicks on the card and on each hotword are reported to the
 * optional custom listener.
 */
public abstract class BaseBuzzCardView extends LinearLayout implements View.OnClickListener {

    protected Context context;

    protected List<TextView> items;

    CustomClickListener customClickListener;

    protected int cardIndex;

    public BaseBuzzCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBuzzCardView(Context context, int cardIndex) {
        super(context);
        this.context = context;
        this.cardIndex = cardIndex;
    }

    protected abstract void ensureViewInflated();

    public String getSourceType() {
        return "buzz";
    }

    @Override
    public void onClick(View v) {
        if (customClickListener != null) {
            customClickListener.onCardClick();
        }
    }

    /**
     * Each hotword gets its own listener, which opens the search for that word. This overload
     * takes a TextView, so it is separate from View.setOnClickListener.
     */
    protected void setOnClickListener(final TextView textView) {
        textView.setOnClickListener(new HotwordClickListener(this, textView));
    }

    public void setCustomClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }
}
