/*
 * One kind of prediction popup that the manager can show for a word, close, or reset.
 */
package com.baidu.simeji.prediction;

import android.widget.PopupWindow;

public interface PredictionPopup {
    PopupWindow getPopup(String lastWord);
    void dismiss(boolean inputting);
    void reset();
}
