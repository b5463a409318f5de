package com.baidu.simeji.inputview.suggestions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * Draws an emoji picture in place of its characters, as tall as the surrounding text.
 */
public class EmojiDrawableSpan extends DynamicDrawableSpan {
    private final Drawable drawable;
    private int size;

    public EmojiDrawableSpan(Drawable drawable) {
        super(ALIGN_BOTTOM);
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        size = metrics.descent - metrics.ascent;
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        size = metrics.descent - metrics.ascent;
        final Drawable d = getDrawable();
        canvas.save();
        canvas.translate(x, y + metrics.ascent);
        d.draw(canvas);
        canvas.restore();
    }
}
