package com.baidu.simeji.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView for keyboard layouts, created directly by LayoutInflaterFactory.
 */
public class SimejiRecycleView extends RecyclerView {
    public SimejiRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
