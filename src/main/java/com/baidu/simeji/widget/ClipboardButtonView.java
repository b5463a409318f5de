package com.baidu.simeji.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Button of the cursor panel: an icon above a label. The icon and label come from android:src and
 * android:text in the layout, and the theme colors are set by setDrawableAndColors. Both children
 * take the button's pressed state, so they light up together.
 */
public class ClipboardButtonView extends LinearLayout {
    /**
     * android:src and android:text, in ascending attribute id order as obtainStyledAttributes needs.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.src, android.R.attr.text};

    private final ImageView imageView;
    private final TextView textView;

    /**
     * Set by setDrawableAndColors: the highlight color while pressed or selected, else the normal
     * color.
     */
    private ColorStateList colors;

    public ClipboardButtonView(Context context) {
        this(context, null);
    }

    public ClipboardButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        imageView = new ImageView(context);
        imageView.setDuplicateParentStateEnabled(true);
        textView = new TextView(context);
        textView.setDuplicateParentStateEnabled(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        imageView.setImageDrawable(a.getDrawable(0));
        textView.setText(a.getText(1));
        a.recycle();

        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Tints the icon and colors the label: highlightColor while pressed or selected, normalColor
     * otherwise.
     */
    public void setDrawableAndColors(Drawable drawable, int normalColor, int highlightColor) {
        colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{highlightColor, highlightColor, normalColor});
        imageView.setImageDrawable(new TintedDrawable(drawable, colors));
        textView.setTextColor(colors);
    }

    /**
     * With tint the icon gets the colors of setDrawableAndColors; without, it is shown as given
     * (e.g. an icon the caller tinted already).
     */
    public void setImageDrawable4ImageView(Drawable drawable, boolean tint) {
        if (tint && colors != null) {
            imageView.setImageDrawable(new TintedDrawable(drawable, colors));
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setText4TextView(String text) {
        textView.setText(text);
    }

    public void setTextColor4TextView(ColorStateList colors) {
        textView.setTextColor(colors);
    }
}
