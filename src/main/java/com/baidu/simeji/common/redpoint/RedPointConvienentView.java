/*
 * ImageView tied to a red-point key that does not draw a badge itself. A separate indicator view
 * is registered with it, and dismissRedPoint clears the stored state, records statistic 200198 and
 * hides that indicator.
 */
package com.baidu.simeji.common.redpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.baidu.simeji.common.statistic.StatisticReporter;

import java.lang.ref.WeakReference;

public class RedPointConvienentView extends ImageView implements RedPointProvider {
    /**
     * Held weakly, so this view does not keep the indicator alive; it may already be collected,
     * hence the check on get().
     */
    private WeakReference<ImageView> redPointView;

    private String key;

    public RedPointConvienentView(Context context) {
        this(context, null);
    }

    public RedPointConvienentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isRedPointAvailable(Context context) {
        return key != null && RedPointManager.getInstance().shouldShowRedPoint(context, key);
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void dismissRedPoint(Context context) {
        // Nothing is cleared, recorded or hidden unless the point currently counts as shown.
        if (isRedPointAvailable(context)) {
            RedPointManager.getInstance().clearRedPoint(context, getKey());
            StatisticReporter.recordStatisticWithDesc(200198, getKey());
            if (redPointView != null && redPointView.get() != null) {
                redPointView.get().setVisibility(View.GONE);
            }
        }
    }

    public void setRedPointView(ImageView view) {
        redPointView = new WeakReference<>(view);
    }
}
