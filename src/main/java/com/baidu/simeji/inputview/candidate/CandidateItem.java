/*
 * Contract for one item in the candidate bar: it supplies a plain icon and a theme-resolved icon,
 * handles a tap through the keyboard action listener, and carries red-point state.
 */
package com.baidu.simeji.inputview.candidate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.redpoint.RedPointProvider;
import com.baidu.simeji.theme.Theme;

public interface CandidateItem extends RedPointProvider {

    Drawable getDefaultIcon(Context context);

    /**
     * The colorName names a theme colour that an implementation may use to tint its default icon.
     */
    Drawable getThemedIcon(Theme theme, Context context, String colorName);

    void onAction(View view, KeyboardActionListener l);
}
