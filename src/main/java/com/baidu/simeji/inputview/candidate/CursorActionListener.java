/*
 * Receives the start of a cursor long press and its later release.
 */
package com.baidu.simeji.inputview.candidate;

public interface CursorActionListener {
    void onLongPress();
    void onRelease();
}
