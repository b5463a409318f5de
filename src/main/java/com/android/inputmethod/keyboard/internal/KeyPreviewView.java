/*
 * TextView that shows the enlarged preview of a pressed key. setPreviewVisual either shows the
 * key's preview icon or sizes the view from the key's dimensions times width and height ratios,
 * then sets text style and label; setPreviewBackground picks the background drawable state from
 * the edge position and whether the key has more keys. While attached the view follows theme
 * changes, and under TimeTracker.TIME_DEBUG it ends a popup timing trace at the first draw after
 * each new preview.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.inputmethod.keyboard.Key;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.NamedTheme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

public class KeyPreviewView extends TextView implements ThemeListener {
    /**
     * Indexed [pos][hasMoreKeys ? 1 : 0]; pos 0 adds no edge state, 1 the left edge, 2 the right
     * edge, and any other pos throws ArrayIndexOutOfBoundsException.
     */
    private static final int[][][] previewStateTable = new int[][][]{new int[][]{new int[0], new int[]{R.attr.state_has_morekeys}}, new int[][]{new int[]{R.attr.state_left_edge}, new int[]{R.attr.state_left_edge, R.attr.state_has_morekeys}}, new int[][]{new int[]{R.attr.state_right_edge}, new int[]{R.attr.state_right_edge, R.attr.state_has_morekeys}}};
    public static final String TAG = KeyPreviewView.class.getSimpleName();
    /**
     * Set by every setPreviewVisual call and cleared at the next draw, so each preview ends the
     * trace once.
     */
    private boolean debugTrackPending = false;
    private Key key;

    public KeyPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 17 is Gravity.CENTER.
        setGravity(17);
        setMaxLines(1);
    }

    public KeyPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TimeTracker.TIME_DEBUG && this.debugTrackPending) {
            this.debugTrackPending = false;
            Bundle bundle = new Bundle();
            bundle.putInt("key", this.key.getCode());
            TimeTracker.endTrack("event_show_popup", bundle);
        }
    }

    public void setPreviewVisual(Key key, Theme theme, KeyDrawParams drawParams) {
        this.debugTrackPending = true;
        this.key = key;
        // Icon keys return early: layout size, text style and background keep the values left by
        // the previous preview.
        if (key.getIconName() != null) {
            setCompoundDrawables(null, null, null, key.getPreviewIcon(theme));
            setText(null);
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        TypedValue value = new TypedValue();
        getResources().getValue(R.dimen.out_key_preview_ratio_with_width, value, true);
        float ratioWithWidth = value.getFloat();
        getResources().getValue(R.dimen.out_key_preview_ratio_with_height, value, true);
        float ratioWithHeight = value.getFloat();
        String ratioWidth = theme.getString("keyboard", "preview_key_ratio_width");
        String ratioHeight = theme.getString("keyboard", "preview_key_ratio_height");
        // If the width parse throws, both resource ratios stay; if only the height parse throws,
        // the theme width ratio is kept with the resource height ratio.
        try {
            ratioWithWidth = Float.parseFloat(ratioWidth);
            ratioWithHeight = Float.parseFloat(ratioHeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        LogUtils.debugTagged(TAG, "ratioWithWidth:" + ratioWithWidth);
        LogUtils.debugTagged(TAG, "ratioWithHeight:" + ratioWithHeight);
        // Example: height 150 at ratio 1.5 gives 225, and width 100 at ratio 1.2 gives 120.
        if (key.isAddNumer()) {
            lp.height = (int) (ratioWithHeight * key.getDefaultHeight());
        } else {
            lp.height = (int) (ratioWithHeight * key.getHeight());
        }
        lp.width = (int) (key.getWidth() * ratioWithWidth);
        if (theme instanceof NamedTheme) {
            NamedTheme helper = (NamedTheme) theme;
            if (helper.isRoundKeys() || helper.isCircleKeys()) {
                // Round or circle keys make the preview square: on a pad the larger side shrinks
                // to the smaller, otherwise the smaller grows, so 120 by 225 becomes 120 by 120 or
                // 225 by 225.
                if (DensityUtils.isPad()) {
                    if (lp.height > lp.width) {
                        lp.height = lp.width;
                    } else {
                        lp.width = lp.height;
                    }
                } else if (lp.height > lp.width) {
                    lp.width = lp.height;
                } else {
                    lp.height = lp.width;
                }
            }
        }
        setLayoutParams(lp);
        setTextColor(drawParams.previewTextColor);
        if (TextUtils.equals(key.getPreviewLabel(), ".com")) {
            // Unit 1 is dip, so ".com" gets a fixed 16dp, while other labels use a pixel size
            // (unit 0) chosen by the key.
            setTextSize(1, 16.0f);
        } else {
            setTextSize(0, key.selectPreviewTextSize(drawParams));
        }
        setTypeface(key.selectPreviewTypeface(drawParams));
        setText(key.getPreviewLabel());
        setGravity(17);
        // Only a view still without a background loads the theme one here; later changes arrive
        // through onThemeChanged.
        if (getBackground() == null) {
            setBackgroundDrawable(theme.getDrawable("keyboard", "preview_background"));
        }
    }

    public void setPreviewBackground(boolean hasMoreKeys, int pos) {
        Drawable background = getBackground();
        if (background != null) {
            background.setState(previewStateTable[pos][hasMoreKeys ? 1 : 0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeManager.getInstance().unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (theme != null) {
            setBackgroundDrawable(theme.getDrawable("keyboard", "preview_background"));
            // Padding is zeroed because setting a background drawable can apply that drawable's
            // own padding to the view.
            setPadding(0, 0, 0, 0);
        }
    }
}
