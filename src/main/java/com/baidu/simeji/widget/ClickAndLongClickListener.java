package com.baidu.simeji.widget;

import android.view.View;

/**
 * Listener of ClipboardButtonClickRepeatView: onLongClick runs when the button is pressed and again
 * at each repeat while it is held; onClick runs when it is released over the button.
 */
public interface ClickAndLongClickListener extends View.OnClickListener, View.OnLongClickListener {
}
