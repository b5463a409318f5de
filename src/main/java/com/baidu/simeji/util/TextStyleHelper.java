/*
 * Switches a TextView between a filled pressed look and an outlined normal look, using colors from
 * the current theme. Both methods draw a 2-pixel border in the same theme color. The pressed look
 * also fills the background with that color and uses a separate pressed text color. The normal
 * look leaves the fill transparent and draws the text in the border color. When no theme is
 * loaded, nothing changes.
 */
package com.baidu.simeji.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;

public class TextStyleHelper {

    public static void applyPressedStyle(TextView tv){
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null) {
            int colorPrimary = theme.getColor("convenient", "emoji_ranking_more_color");
            Drawable drawable = tv.getBackground();
            // Only a GradientDrawable background can take a stroke and fill color; any other
            // background is left as is, and only the text color changes.
            if(drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setStroke(2, colorPrimary);
                ((GradientDrawable) drawable).setColor(colorPrimary);
            }
            tv.setTextColor(theme.getColor("convenient", "convenient_btn_press_text_color"));
        }
    }

    public static void applyNormalStyle(TextView tv){
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null){
            int colorPrimary = theme.getColor("convenient", "emoji_ranking_more_color");
            Drawable drawable = tv.getBackground();
            if(drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setStroke(2, colorPrimary);
                ((GradientDrawable) drawable).setColor(Color.TRANSPARENT);
            }
            tv.setTextColor(colorPrimary);
        }
    }
}
