/*
 * Implements a candidate bar item that carries a red-dot badge stored in RedPointManager under a
 * per-item key. Title and icon come from the resource ids passed to the constructor. When the item
 * is tapped, onAction passes the view's context to consumeRedPoint, which clears the badge,
 * records the key with a statistic and repaints the bound view if it is still referenced.
 */
package com.baidu.simeji.inputview.candidate.redpoint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.theme.Theme;

import java.lang.ref.WeakReference;

public class RedPointCandidateItem implements RedPointCandidate {
    /**
     * Held weakly so the item does not keep a detached view alive; consumeRedPoint skips the
     * repaint once the view has been collected or was never set.
     */
    protected WeakReference<View> viewRef;
    protected String key;

    private boolean enabled;
    private boolean checked;
    private int iconResId;
    private int titleResId;

    public RedPointCandidateItem(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    @Override
    public boolean isRedPointAvailable(Context context) {
        return RedPointManager.getInstance().shouldShowRedPoint(context, getKey());
    }

    @Override
    public String getKey() {
        // Falls back to the concrete class name, so two instances of the same subclass that both
        // leave key null share one badge entry.
        return key != null ? key : getClass().getName();
    }

    public void consumeRedPoint(Context context) {
        // The clear, the statistic and the repaint run only while the manager still reports a
        // badge for this key; otherwise the call does nothing.
        if (isRedPointAvailable(context)) {
            RedPointManager.getInstance().clearRedPoint(context, getKey());
            StatisticReporter.recordStatisticWithDesc(200198, getKey());
            if(viewRef != null && viewRef.get() != null) {
                viewRef.get().invalidate();
            }
        }
    }
    @Override
    public void onAction(View view, KeyboardActionListener keyboard) {
        Context context = view.getContext();
        consumeRedPoint(context);
    }

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(titleResId);
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean getChecked() {
        return checked;
    }

    @Override
    public Drawable getDefaultIcon(Context context) {
        return context.getResources().getDrawable(iconResId);
    }

    @Override
    public Drawable getThemedIcon(Theme theme, Context context, String themeKey) {
        // Ignores both the theme and the theme key, so this item's icon looks the same under every
        // theme.
        return getDefaultIcon(context);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
