package com.baidu.simeji.recommend.floatview;

/**
 * ScreenStateMonitor never passes null arrays. FloatViewManager treats index 0 as the top app.
 */
public interface PackageChangeListener {
    void onAppEnter(String[] packageNames);

    void onAppExit(String[] packageNames);
}
