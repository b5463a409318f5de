package com.baidu.simeji.inputview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import com.simejikeyboard.R;

/**
 * Root of the input view (layout input_view): the keyboard region with its candidate bar, and
 * over it the view that draws key previews and gesture trails.
 */
public class InputView extends FrameLayout {
    private DrawingPreviewPlacerView drawingPreviewPlacerView;

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawingPreviewPlacerView = (DrawingPreviewPlacerView) findViewById(R.id.drawing_view);
    }

    public DrawingPreviewPlacerView getDrawingPreviewPlacerView() {
        return drawingPreviewPlacerView;
    }

    /**
     * A new editor starts: animations left running from the last one are ended, so the new
     * keyboard is drawn settled.
     */
    public void pause() {
        clearAnimation();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }

    /**
     * The input view finished: it is drawn again as it is now.
     */
    public void resume() {
        invalidate();
    }
}
