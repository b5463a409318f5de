package com.baidu.simeji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cursor panel's direction pad: a ring of four sectors (left, up, right, down) around an
 * undrawn centre where the select button sits. The sector of the arrow being held is drawn in the
 * selected color.
 */
public class SelectedSectorCircleView extends View {
    /**
     * Direction 1 highlights nothing; 2 to 5 highlight left, up, right and down.
     */
    private static final int DIRECTION_NONE = 1;

    /**
     * Centre angle of each sector, for directions 2 to 5, clockwise from 3 o'clock.
     */
    private static final float[] SECTOR_CENTERS = new float[]{180f, 270f, 0f, 90f};

    /**
     * Gap in degrees between neighbouring sectors.
     */
    private static final float SECTOR_GAP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path[] sectorPaths;
    private int direction = DIRECTION_NONE;
    private int unDrawRadius;
    private int normalColor = 0xFFE0E4E7;
    private int selectedColor = 0xFF1E88E5;

    public SelectedSectorCircleView(Context context) {
        super(context);
    }

    public SelectedSectorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        if (this.direction != direction) {
            this.direction = direction;
            invalidate();
        }
    }

    /**
     * Radius of the centre that is left empty, in pixels.
     */
    public void setUnDrawRadius(int radius) {
        unDrawRadius = radius;
        sectorPaths = null;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /**
     * Drops the sector shapes, so they are rebuilt from the current size on the next draw, and
     * clears the highlight.
     */
    public void reset() {
        sectorPaths = null;
        direction = DIRECTION_NONE;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sectorPaths = null;
    }

    private void buildPaths() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        float inner = Math.min(unDrawRadius, outer);
        RectF outerRect = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float sweep = 90f - SECTOR_GAP;
        sectorPaths = new Path[SECTOR_CENTERS.length];
        for (int i = 0; i < SECTOR_CENTERS.length; i++) {
            float start = SECTOR_CENTERS[i] - sweep / 2;
            Path path = new Path();
            path.arcTo(outerRect, start, sweep);
            path.arcTo(innerRect, start + sweep, -sweep);
            path.close();
            sectorPaths[i] = path;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sectorPaths == null) {
            buildPaths();
        }
        for (int i = 0; i < sectorPaths.length; i++) {
            paint.setColor(direction == i + 2 ? selectedColor : normalColor);
            canvas.drawPath(sectorPaths[i], paint);
        }
    }
}
