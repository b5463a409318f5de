package com.norroro.rammaster.module.resultpage.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norroro.rammaster.module.resultpage.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The memory the past boosts freed, as bars that rise in, then their sizes in MB that slide in.
 */
public class HistoryReleasedView extends View {
    private static final long MB = 1024L * 1024L;
    private final List<HistoryItem> items = new ArrayList<HistoryItem>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator secondAnimator;
    /** Set by FirstAnimEndListener when the bars are up. */
    boolean firstAnimationEnded;
    /** Set by SecondAnimEndListener when the sizes are in. */
    boolean secondAnimationEnded;
    /** How far below their place the bars, then the sizes, are drawn. */
    int animatedOffset;

    public HistoryReleasedView(Context context) {
        this(context, null);
    }

    public HistoryReleasedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0x99FFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Shows the boosts, oldest first, and plays the bars in.
     */
    public void setViewData(List<HistoryItem> data) {
        items.clear();
        items.addAll(data);
        firstAnimationEnded = false;
        secondAnimationEnded = false;
        secondAnimator = null;
        post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofFloat(getHeight(), 0f).setDuration(600L);
                animator.addUpdateListener(new ScaleOffsetUpdater(HistoryReleasedView.this, animator, 0));
                animator.addListener(new FirstAnimEndListener(HistoryReleasedView.this));
                animator.start();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        long max = 1L;
        for (HistoryItem item : items) {
            max = Math.max(max, item.releasedBytes);
        }
        float slot = getWidth() / (float) items.size();
        float textHeight = textPaint.getTextSize() * 1.5f;
        float barArea = getHeight() - textHeight;
        int barOffset = firstAnimationEnded ? 0 : animatedOffset;
        for (int i = 0; i < items.size(); i++) {
            float top = barArea - barArea * items.get(i).releasedBytes / max + barOffset;
            canvas.drawRect(slot * i + slot / 4f, Math.min(top, barArea), slot * (i + 1) - slot / 4f,
                    barArea, barPaint);
        }
        if (!firstAnimationEnded) {
            return;
        }
        if (secondAnimator == null) {
            secondAnimator = ValueAnimator.ofFloat(textHeight, 0f).setDuration(400L);
            secondAnimator.addUpdateListener(new ScaleOffsetUpdater(this, secondAnimator, 0));
            secondAnimator.addListener(new SecondAnimEndListener(this));
            secondAnimator.start();
        }
        int textOffset = secondAnimationEnded ? 0 : animatedOffset;
        for (int i = 0; i < items.size(); i++) {
            canvas.drawText(items.get(i).releasedBytes / MB + "MB", slot * i + slot / 2f,
                    getHeight() - textPaint.getTextSize() / 4f + textOffset, textPaint);
        }
    }
}
