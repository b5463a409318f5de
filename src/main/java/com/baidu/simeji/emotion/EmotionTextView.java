/*
 * Fits emotion text in onMeasure by measuring it at the largest size and measuring again at a
 * smaller size when needed. The measuring flag turns requestLayout and invalidate into no-ops, so
 * the setTextSize calls made during measuring don't schedule another layout.
 */
package com.baidu.simeji.emotion;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that turns bold when selected and sets its text size to 20sp on every measure,
 * shrunk (down to 14sp) when the text is wider than the view. It suppresses the layout and redraw
 * requests its own size changes cause during measuring.
 */
public class EmotionTextView extends TextView {

    private boolean measuring;
    private TextPaint textPaint = new TextPaint();

    public EmotionTextView(Context context) {
        super(context);
    }

    public EmotionTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTypeface(Typeface.DEFAULT);
        }
        super.setSelected(selected);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Text that still does not fit at the smallest size is shortened with an ellipsis in the
        // middle.
        this.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        requestLayout();
        invalidate();
    }

    @Override
    public void requestLayout() {
        if (!measuring) {
            super.requestLayout();
        }
    }

    @Override
    public void invalidate() {
        if (!measuring) {
            super.invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set before the first setTextSize so the layout requests it causes are dropped; cleared
        // after the last measure.
        measuring = true;
        final float maxTextSize = 20f;
        setTextSize(maxTextSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // applyDimension turns 20sp into pixels, so textWidth is in the same unit as
        // availableWidth.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize,
                getContext().getResources().getDisplayMetrics()));
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = textPaint.measureText(getText(), 0, getText().length());
        if(availableWidth > 0 && textWidth > availableWidth){
            // Scales the size by the fit ratio, with 14sp as the floor: 100px available for 160px
            // of text gives 12.5, raised to 14, and 125px gives 15.6sp. The second measure applies
            // the new size.
            setTextSize(Math.max(14f, maxTextSize * availableWidth / textWidth));
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        measuring = false;
    }
}
