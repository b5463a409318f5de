/*
 * Shared base for candidate-bar actions. It resolves a red-point key, asks RedPointManager whether
 * the point should show, and on an action clears the point, records the key with statistic 200198
 * and redraws the remembered view. Subclasses get this clearing by calling super.onAction.
 */
package com.baidu.simeji.inputview.candidate.action;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.inputview.candidate.CandidateItem;

import java.lang.ref.WeakReference;

public abstract class BaseCandidateAction implements CandidateItem {
    protected int count = 0;
    /**
     * Held weakly. If the view has been collected, clearing the red point just skips the redraw.
     */
    protected WeakReference<View> viewRef;
    protected String key;

    public void setKey(String key) {
        this.key = key;
    }
    public void setView(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public boolean isRedPointAvailable(Context context) {
        return RedPointManager.getInstance().shouldShowRedPoint(context, getKey());
    }

    @Override
    public String getKey() {
        // When no key was set, the class name serves as the key.
        return key != null ? key : getClass().getName();
    }

    public void clearRedPoint(Context context) {
        if (isRedPointAvailable(context)) {
            RedPointManager.getInstance().clearRedPoint(context, getKey());
            StatisticReporter.recordStatisticWithDesc(200198, getKey());
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().invalidate();
            }
        }
    }

    @Override
    public void onAction(View view, KeyboardActionListener l) {
        clearRedPoint(view.getContext());
    }
}
