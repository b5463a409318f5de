package com.duapps.search.internal.utils;

import android.content.Context;
import android.content.res.Resources;

import com.duapps.search.R;

/**
 * Screen measures of the search windows.
 */
public class DisplayUtils {

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The float search button sits at the right edge, a third of the way down the screen; the
     * reveal circle grows from its centre.
     */
    public static int getCircleCenterX(Context context) {
        Resources res = context.getResources();
        return res.getDisplayMetrics().widthPixels - res.getDimensionPixelSize(R.dimen.float_search_window_width) / 2;
    }

    public static int getCircleCenterY(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 3;
    }
}
