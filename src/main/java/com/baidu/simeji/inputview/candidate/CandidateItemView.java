/*
 * Shows one candidate-bar item's themed icon, centred inside the view, and can draw a red badge
 * over its upper right area. The icon is reloaded whenever setItem is called and on every theme
 * change. onDraw adds the badge only when badges are not suppressed and the item reports one as
 * available. The theme listener is registered on attach only if an item is already set at that
 * moment.
 */
package com.baidu.simeji.inputview.candidate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

import java.io.File;

public class CandidateItemView extends ImageView implements ThemeListener {
    private CandidateItem item;
    private boolean attached = false;
    /**
     * Colour key passed to the item's getThemedIcon; setItem(item) resets it to "icon_color".
     */
    private String iconColorKey = "icon_color";
    private Paint dotPaint;
    /**
     * dotRadius is 4dp and dotOffset is 10dp, both converted to pixels and truncated; at density
     * 2.0 they are 8px and 20px.
     */
    private final int dotRadius;
    private final int dotOffset;
    private boolean noRedPoint;
    

    public CandidateItemView(Context context) {
        this(context, null);
    }

    public CandidateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.CENTER_INSIDE);
        dotRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        dotOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(getResources().getColor(R.color.color_red_point));

        updateIcon(null);
    }

    public void setItem(CandidateItem item) {
        setItem(item, "icon_color");
    }

    public void setItem(CandidateItem item, String iconColorKey) {
        this.item = item;
        this.iconColorKey = iconColorKey;

        // Loads the icon with a null theme right away; the current theme is passed in later
        // through onThemeChanged.
        updateIcon(null);
    }

    public CandidateItem getItem() {
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!noRedPoint && item != null && item.isRedPointAvailable(getContext())) {
            drawRedPoint(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // Registration depends on the item at attach time, so setItem called after attachment does
        // not start theme updates for this view.
        if (item != null) {
            ThemeManager.getInstance().registerListener(this, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (item != null) {
            ThemeManager.getInstance().unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (theme != null) {
            updateIcon(theme);
        }
        // Redraws even when the theme is null so that the badge state is re-evaluated.
        invalidate();
    }

    private void drawRedPoint(Canvas canvas) {
        // The preference key is "red_point_style" plus the item key, and its value is a path to a
        // badge image. A missing or empty path, or a missing or undecodable file, gives the plain dot.
        String path = SimejiMultiProcessPreference.getStringPreference(IMEManager.app, "red_point_style" + item.getKey(), null);
        if (TextUtils.isEmpty(path)) {
            // The dot centre is (w/2 + int(1.6·dotOffset), h/2 − dotOffset); with dotOffset 20 on
            // a 100×100 view, that is (82, 30).
            canvas.drawCircle(
                    (getMeasuredWidth() / 2) + (int)(dotOffset * 1.6),
                    (getMeasuredHeight() / 2) - dotOffset,
                    dotRadius, dotPaint);
        } else {
            File file = new File(path);
            if(file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The file is decoded and scaled again on every onDraw while a badge is shown.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (bitmap == null) {
                    canvas.drawCircle(
                            (getMeasuredWidth() / 2) + (int)(dotOffset * 1.6),
                            (getMeasuredHeight() / 2) - dotOffset,
                            dotRadius, dotPaint);
                    return;
                }
                // The image is scaled to 16dp square, and its top-left corner sits at (w/2 +
                // int(0.1·dotOffset), h/2 − int(1.8·dotOffset)), which is (52, 14) for dotOffset
                // 20 on a 100×100 view.
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, DensityUtils.dp2px(IMEManager.app,16), DensityUtils.dp2px(IMEManager.app,16), true);
                canvas.drawBitmap(bitmap1, (getMeasuredWidth() / 2) + (int)(dotOffset * 0.1), (getMeasuredHeight() / 2) - (int)(dotOffset * 1.8), null);
            } else {
                canvas.drawCircle(
                        (getMeasuredWidth() / 2) + (int)(dotOffset * 1.6),
                        (getMeasuredHeight() / 2) - dotOffset,
                        dotRadius, dotPaint);
            }
        }
    }

    public void updateIcon(Theme theme) {
        // Without an item or colour key, the current drawable is kept.
        if (item != null && iconColorKey != null) {
            setImageDrawable(item.getThemedIcon(theme, getContext(), iconColorKey));
        }
    }
    
    public void setNoRedPoint(boolean noRedPoint) {
        this.noRedPoint = noRedPoint;
    }
}
