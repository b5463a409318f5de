/*
 * Lets a theme expose its dynamic flag, drawable and controller.
 */
package com.baidu.simeji.theme.dynamic;

import android.graphics.drawable.Drawable;

public interface DynamicThemeHost {
    boolean isDynamic();

    Drawable getDrawable();

    DynamicController getController();
}
