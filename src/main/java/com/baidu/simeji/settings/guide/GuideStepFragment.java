/*
 * Base class for the guide fragments: it stores the banner page that the activity sets before
 * showing it, and requires a state refresh method.
 */
package com.baidu.simeji.settings.guide;

import com.baidu.simeji.components.BaseFragment;

/**
 * 输入法启用引导的Fragment
 **/
public abstract class GuideStepFragment extends BaseFragment {
    public static final String FRAGMENT_TAG = GuideStepFragment.class.getName();
    int guidePage;

    abstract void updateGuideState();

    public void setGuidePage(int guidePage) {
        this.guidePage = guidePage;
    }
}
