package com.fenvevo.emergency.ui;

/**
 * 返回按钮的回调接口
 */
public interface BackCallback {
    /**
     * 点击返回按钮
     */
     void onBack();
}
