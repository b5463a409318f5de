package com.daldato.lazyswipe.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.lazyswipe.R;

/**
 * A dimmed layer telling how to open the swipe panel, with a close button.
 */
public class GuideView extends FrameLayout {
    private final Button closeButton;
    private boolean shown;

    public GuideView(Context context) {
        super(context);
        setBackgroundColor(0xB0000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.duswipe_guide_text);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        closeButton = new Button(context);
        closeButton.setText(R.string.duswipe_guide_close);
        box.addView(closeButton);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void show() {
        shown = true;
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        shown = false;
        setVisibility(View.GONE);
    }

    /**
     * Back closes a shown guide.
     */
    public boolean handleBack() {
        if (shown) {
            dismiss();
            return true;
        }
        return false;
    }
}
