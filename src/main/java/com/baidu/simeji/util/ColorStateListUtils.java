/*
 * Builds a two-colour list that depends on whether a view is selected.
 */
package com.baidu.simeji.util;

import android.content.res.ColorStateList;

public class ColorStateListUtils {
    public static ColorStateList createSelectorColorList(int selectedColor, int unSelectedColor) {
        // Rows are matched in order: the first takes the selected state and the second, with the
        // negated attribute, matches not selected.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected},
        };
        int[] colors = new int[]{
                selectedColor,
                unSelectedColor,
        };
        return new ColorStateList(states, colors);
    }
}
