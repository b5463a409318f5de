package com.baidu.simeji;

/**
 * Edges come in the order top, left, right, bottom, followed by height and width.
 */
public interface BoundsListener {
    void onRectChanged(int top, int left, int right, int bottom,
                       int height, int width);
}
