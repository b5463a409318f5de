package com.norroro.rammaster.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in proportion to the screen.
 */
public class ViewSizeUtils {
    /**
     * Gives the view widthScale and heightScale times the screen width as its width and height.
     * The view must have layout params (e.g. inflated against a parent).
     */
    public static void scale(View view, float widthScale, float heightScale) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (metrics.widthPixels * widthScale);
        params.height = (int) (metrics.widthPixels * heightScale);
        view.setLayoutParams(params);
    }
}
