/*
 * Two-method contract for pausing and resuming a theme's dynamic animation.
 */
package com.baidu.simeji.theme.dynamic;

public interface DynamicController {
    void pause();

    void resume();
}
