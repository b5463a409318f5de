/*
 * Callback that receives the number of the guide step that was selected.
 */
package com.baidu.simeji.settings.guide;

public interface GuideStepListener {
    void onStepSelected(int step);
}
