/*
 * Holds the values NotificationBuilder reads to build one scene notification; each scene fills one
 * and passes it straight in.
 */
package com.duapps.scene.memory;

import android.os.Bundle;

import com.duapps.scene.R;
import com.duapps.scene.SceneType;

/**
 * 构造通知的参数
 */
public class NotificationParams {
    /**
     * 场景化类型
     */
    public SceneType sceneType;

    /**
     * 通知的提示文字
     */
    public CharSequence ticker;

    /**
     * 展示通知用的布局
     * <li>1 - oneline</li>
     * <li>2 - twoline</li>
     */
    public int layout = 2;

    /**
     * 展示通知的小图标
     */
    public int smallIcon = R.drawable.default_apk_icon;

    /**
     * 通知布局内的icon图标
     */
    public int icon = R.drawable.default_apk_icon;

    public CharSequence iconText; //图内的浮层文字

    public CharSequence title; //标题

    /**
     * 0 keeps the layout's title color, because NotificationBuilder only applies a non-zero value.
     */
    public int titleColor;

    public CharSequence content; //内容

    public int contentColor;

    /**
     * Must be non-null, since the builder calls toString on it and upper-cases the result.
     */
    public CharSequence buttonText; //行为按钮

    public Bundle extras; //附加到Intent的数据
}
