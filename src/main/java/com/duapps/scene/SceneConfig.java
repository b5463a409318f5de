package com.duapps.scene;

/**
 * 一个场景化的配置项。-1 表示配置里没有这一项。
 */
public class SceneConfig {
    /** 场景开关 */
    public boolean enabled;
    /** 两次展示之间的间隔小时数 */
    public int intervalHours = -1;
    /** 触发阈值 */
    public int threshold = -1;
    /** 是否检测相关应用已安装 */
    public boolean checkInstalled;
    /** 结果页是否为单卡片 */
    public boolean singleMode;
    /** 结果页是否为多卡片 */
    public boolean multiMode = true;
}
