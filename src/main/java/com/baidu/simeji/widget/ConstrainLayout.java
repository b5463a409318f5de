package com.baidu.simeji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.simejikeyboard.R;

/**
 * A frame that keeps the aspect ratio constrain_x : constrain_y. With constrain_mode "width" its
 * height follows the width it is given; with "height" its width follows the height.
 */
public class ConstrainLayout extends FrameLayout {
    private static final int MODE_WIDTH = 0;

    private final float constrainX;
    private final float constrainY;
    private final int constrainMode;

    public ConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstrainLayout);
        constrainX = a.getFloat(R.styleable.ConstrainLayout_constrain_x, 0f);
        constrainY = a.getFloat(R.styleable.ConstrainLayout_constrain_y, 0f);
        constrainMode = a.getInt(R.styleable.ConstrainLayout_constrain_mode, MODE_WIDTH);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a ratio it measures as a plain FrameLayout.
        if (constrainX > 0 && constrainY > 0) {
            if (constrainMode == MODE_WIDTH) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * constrainY / constrainX), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * constrainX / constrainY), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
