package com.baidu.simeji.widget;

import android.view.View;

/**
 * Listener of RepeatClickImageView: onRepeatStart when the finger goes down, onRepeatLongClick at
 * once and then at each repeat while the finger stays, onRepeatEnd when it is lifted or the touch
 * is cancelled.
 */
public interface RepeatClickListener {
    void onRepeatStart(View view);

    /**
     * Returns whether the press was handled; false stops the repeating.
     */
    boolean onRepeatLongClick(View view);

    void onRepeatEnd(View view);
}
