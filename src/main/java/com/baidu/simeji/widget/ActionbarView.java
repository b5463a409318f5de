package com.baidu.simeji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simejikeyboard.R;

/**
 * The bar at the top of every BaseActivity: a back icon (id action_bar_icon) and the activity's
 * title.
 */
public class ActionbarView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    public ActionbarView(Context context) {
        this(context, null);
    }

    public ActionbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int iconSize = getResources().getDimensionPixelSize(R.dimen.action_bar_height);
        iconView = new ImageView(context);
        iconView.setId(R.id.action_bar_icon);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(getResources().getColor(R.color.action_bar_title));
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Only the icon is clickable; the listener sees the icon view, whose id is action_bar_icon.
     */
    public void setIconClickListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }
}
