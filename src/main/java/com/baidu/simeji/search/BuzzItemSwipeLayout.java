package com.baidu.simeji.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.base.LogHelper;
import com.simejikeyboard.R;

/**
 * One row of two hotword views side by side, with their widths split by text length. Position 2
 * also gets a trailing "more" icon.
 */
public class BuzzItemSwipeLayout extends LinearLayout {

    Context context;

    private ViewGroup itemView;
    private LinearLayout itemLayout;
    private TextView leftText;
    private TextView rightText;
    private ImageView moreIcon;

    private int height;
    private int padding;
    private int position;
    private int bottomMargin;

    public BuzzItemSwipeLayout(Context context) {
        super(context);
    }

    public BuzzItemSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position comes from BuzzCardSwipe and is 1 or 2. Any other value gets no text colours and no
     * icon.
     */
    public BuzzItemSwipeLayout(Context context, TextView textLeft, TextView textRight, int position) {
        super(context, null);
        init(context, textLeft, textRight, position);
    }

    private void init(Context context, TextView textLeft, TextView textRight, int position) {
        this.context = context;
        this.position = position;
        this.leftText = textLeft;
        this.rightText = textRight;
        bottomMargin = getResources().getDimensionPixelSize(R.dimen.ime_search_buzz_item_margin_bottom_normal);

        itemView = (ViewGroup) inflate(this.context, R.layout.ime_search_buzz_item, this);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.search_buzz_item_layout);

        // The icon must exist before setMoreLayoutParams and the addView below use it.
        if (position == 2) {
            moreIcon = new ImageView(context);
            moreIcon.setImageResource(R.drawable.ime_search_more_icon);
            moreIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            setMoreTextStyle(moreIcon);
            moreIcon.setOnClickListener(new MoreClickListener(this));
        }

        setWeights(leftText, rightText);
        if (position == 2) {
            setMoreLayoutParams(moreIcon);
        }
        setTextStyle(leftText);
        setTextStyle(rightText);
        setTextColors(this.position);

        // The hotword views may still be attached to an earlier row, and addView throws
        // IllegalStateException for a child that already has a parent. removeAllViews clears every
        // child of that old parent, not just this view.
        ViewGroup left = (ViewGroup) leftText.getParent();
        if (left != null) {
            left.removeAllViews();
        }
        ViewGroup right = (ViewGroup) rightText.getParent();
        if (right != null) {
            right.removeAllViews();
        }

        itemLayout.addView(leftText);
        itemLayout.addView(rightText);

        if (position == 2) {
            ViewGroup moreIconView = (ViewGroup) moreIcon.getParent();
            if (moreIconView != null) {
                moreIconView.removeAllViews();
            }
            itemLayout.addView(moreIcon);
        }
    }

    private void setWeights(TextView textLeft, TextView textRight) {

        Resources res = context.getResources();

        // Converts the right-hand compound drawable (index 2) into an equivalent number of
        // characters. A 24 px icon with 16 px text counts as 1.5 characters.
        float ratio = (float) res.getDimensionPixelOffset(R.dimen.yahoo_search_buzz_icon_size) / res.getDimensionPixelOffset(R.dimen.buzz_item_lock_srceen_text_size);

        String strLeft = textLeft.getText().toString();
        String strRight = textRight.getText().toString();

        float leftLenth = strLeft.length();
        if (textLeft.getCompoundDrawables()[2] != null) {
            leftLenth += ratio;
        }

        float rightLenth = strRight.length();
        if (textRight.getCompoundDrawables()[2] != null) {
            rightLenth += ratio;
        }
        LogHelper.d("BuzzItemSwipeLayout", "textLeft.length : " + leftLenth + ", textRight.length : " + rightLenth);

        float weightLeft = 1f;
        float weightRight = 1f;

        // The right weight stays 1 and the left weight takes the length ratio. For example, 4 vs 7
        // characters gives 0.57 : 1, so the row splits about 36% / 64%. An empty right text makes
        // the ratio Infinity, which is clamped to 4.
        float value = leftLenth / rightLenth;
        LogHelper.d("BuzzItemSwipeLayout", "value : " + value);
        if (value > 0) {
            weightLeft = value;
        } else {
            weightRight = rightLenth / leftLenth;
        }
        // Keeps each weight between 0.25 and 4. With the other side at 1, neither side gets less
        // than 20% of the row.
        if (weightLeft < 0.25f) {
            weightLeft = 0.25f;
        }
        if (weightLeft > 4f) {
            weightLeft = 4f;
        }
        if (weightRight < 0.25f) {
            weightRight = 0.25f;
        }
        if (weightRight > 4f) {
            weightRight = 4f;
        }
        LogHelper.d("BuzzItemSwipeLayout", "weightLeft : " + weightLeft + ", weightRight : " + weightRight);
        // A width of 0 with a weight makes LinearLayout divide the row purely by weight.
        LayoutParams layoutParamsLeft = new LayoutParams(0, LayoutParams.MATCH_PARENT, weightLeft);
        LayoutParams layoutParamsRight = new LayoutParams(0, LayoutParams.MATCH_PARENT, weightRight);
        layoutParamsLeft.rightMargin = res.getDimensionPixelSize(R.dimen.swipe_buzz_item_margin_right);
        layoutParamsLeft.bottomMargin = bottomMargin;
        layoutParamsRight.bottomMargin = bottomMargin;
        textLeft.setLayoutParams(layoutParamsLeft);
        textRight.setLayoutParams(layoutParamsRight);
    }

    /**
     * Fixed-width icon after the right text, with the same gap the left text has before the right
     * one.
     */
    private void setMoreLayoutParams(ImageView moreIcon) {
        int moreWidth = context.getResources().getDimensionPixelOffset(R.dimen.ime_search_more_width);
        LayoutParams layoutParams = new LayoutParams(moreWidth, LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.swipe_buzz_item_margin_right);
        moreIcon.setLayoutParams(layoutParams);
    }

    /**
     * Text size is set in pixels from the same dimension that setWeights divides by, so the width
     * estimate matches the drawn text.
     */
    private void setTextStyle(TextView textView) {
        padding = getResources().getDimensionPixelSize(R.dimen.ime_search_buzz_item_padding);
        height = getResources().getDimensionPixelSize(R.dimen.ime_search_buzz_item_height);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(height);
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        textView.setBackgroundResource(R.drawable.bg_hotwords_search_selector);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.buzz_item_lock_srceen_text_size));
    }

    private void setMoreTextStyle(ImageView more) {
        padding = getResources().getDimensionPixelSize(R.dimen.ime_search_buzz_item_padding);
        height = getResources().getDimensionPixelSize(R.dimen.ime_search_buzz_item_height);
        more.setPadding(0, 0, 0, 0);
        more.setBackgroundResource(R.drawable.bg_hotwords_search_selector);
    }

    /**
     * Only positions 1 and 2 get colours; any other position keeps the views' existing colours.
     */
    private void setTextColors(int position) {
        switch (position) {
            case 1:
                leftText.setTextColor(Color.parseColor("#FFFFB946"));
                rightText.setTextColor(Color.parseColor("#FFEA81FF"));
                break;
            case 2:
                leftText.setTextColor(Color.parseColor("#FFFC79A4"));
                rightText.setTextColor(Color.parseColor("#FF7C9AFD"));
                break;
        }
    }
}
