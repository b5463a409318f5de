/*
 * Draws the cursor-mode overlay onto a canvas sized by the anchor view. It dims the area, draws a
 * centre circle with a darker dot, and draws three arrows on each side whose alphas rotate with
 * the frame number. setRepeatCount advances the frame and invalidates the anchor so draw runs
 * again. After recycleBitmaps, draw draws nothing.
 */
package com.baidu.simeji.inputview.candidate.cursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.widget.ColorFilterUtils;
import com.simejikeyboard.R;

public class CursorBackground {

    /**
     * The three arrow alphas are 178, 102 and 51, ordered from the arrow nearest the circle
     * outward at frame 0.
     */
    private final static int[] alphas = new int[] {
            (int)(255 * 0.7F),
            (int)(255 * 0.4F),
            (int)(255 * 0.2F)
    };

    private final View anchorView;
    private final Paint paint;
    private final Bitmap leftArrow, rightArrow;
    private final float circleRadius;
    private final float dotRadius;
    private final float arrowOffset;
    private final float arrowSpacing;
    private final Matrix matrix = new Matrix();
    private int frame;

    public CursorBackground(Context context, View anchorView) {
        leftArrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.keyboard_space_cursor_left);
        rightArrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.keyboard_space_cursor_right);
        this.anchorView = anchorView;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        circleRadius = DensityUtils.dp2px(context, 11.0f);
        dotRadius = DensityUtils.dp2px(context, 9.0f);
        arrowOffset = DensityUtils.dp2px(context, 15.0f);
        arrowSpacing = DensityUtils.dp2px(context, 11.0f);
    }

    public void draw(Canvas canvas) {
        // Once recycleBitmaps has run, drawing stops instead of touching recycled bitmaps.
        if (leftArrow.isRecycled() || rightArrow.isRecycled()) {
            return;
        }

        // The fill is black at alpha 0x33, about 20%, over the whole canvas.
        canvas.drawColor(0x33000000);

        // The filter is cleared so the circles use their plain colours. Only the arrows are drawn
        // through the white colour filter.
        paint.setColorFilter(null);
        int centerX = anchorView.getMeasuredWidth() / 2;
        int centerY = anchorView.getMeasuredHeight() / 2;
        float hh = centerY;
        int fr = frame;

        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alphas[0]);
        canvas.drawCircle(centerX, hh, circleRadius, paint);
        paint.setColor(0xFF000000);
        paint.setAlpha((int)(255 * 0.1f));
        canvas.drawCircle(centerX, hh, dotRadius, paint);

        // The arrows are centred vertically on the measured height of the anchor.
        float alphaY = (anchorView.getMeasuredHeight() - leftArrow.getHeight()) / 2.0f;
        float ss = circleRadius + arrowOffset;
        float wL = leftArrow.getWidth();
        matrix.reset();
        paint.setColorFilter(ColorFilterUtils.createColorFilter(0xffffffff));
        // The first left arrow's right edge sits circleRadius + arrowOffset left of centre, and
        // each further arrow shifts arrowSpacing further left.
        matrix.setTranslate(centerX - ss - wL, alphaY);
        // The index (3 - fr) % 3 rotates the alphas. Frame 0 gives 178, 102, 51 from the inside
        // out. Frame 1 gives 51, 178, 102, so the brightest arrow moves outward one step per
        // frame.
        paint.setAlpha(alphas[(3 - fr) % 3]);
        canvas.drawBitmap(leftArrow, matrix, paint);
        matrix.postTranslate(-arrowSpacing, 0);
        paint.setAlpha(alphas[(4 - fr) % 3]);
        canvas.drawBitmap(leftArrow, matrix, paint);
        matrix.postTranslate(-arrowSpacing, 0);
        paint.setAlpha(alphas[(5 - fr) % 3]);
        canvas.drawBitmap(leftArrow, matrix, paint);
        // ss is negative here, so centerX - ss places the first right arrow circleRadius +
        // arrowOffset right of centre.
        ss = -circleRadius - arrowOffset;
        matrix.reset();
        matrix.postTranslate(centerX - ss, alphaY);
        paint.setAlpha(alphas[(3 - fr) % 3]);
        canvas.drawBitmap(rightArrow, matrix, paint);
        matrix.postTranslate(arrowSpacing, 0);
        paint.setAlpha(alphas[(4 - fr) % 3]);
        canvas.drawBitmap(rightArrow, matrix, paint);
        matrix.postTranslate(arrowSpacing, 0);
        paint.setAlpha(alphas[(5 - fr) % 3]);
        canvas.drawBitmap(rightArrow, matrix, paint);
    }

    /**
     * Animated as "repeatCount" by CandidateMenuView: each step shifts the arrows' alpha pattern.
     */
    public void setRepeatCount(int repeatCount) {
        // The new frame is seen only by the redraw that this invalidation triggers.
        frame = repeatCount;
        anchorView.invalidate();
    }

    public void recycleBitmaps() {
        if (leftArrow != null) {
            leftArrow.recycle();
        }
        if (rightArrow != null) {
            rightArrow.recycle();
        }
    }

}
