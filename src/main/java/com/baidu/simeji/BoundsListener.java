package com.baidu.simeji;

/**
 * Told of every selection change in the editor: the old and new selection, then the composing
 * region (-1 when there is none), as InputMethodService.onUpdateSelection gives them.
 */
public interface BoundsListener {
    void onRectChanged(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                       int candidatesStart, int candidatesEnd);
}
