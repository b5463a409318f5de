package com.duapps.view.landingpage;

/**
 * CPU 动画的状态
 */
public enum CpuAnimState {
    /** 正在扫描 */
    SCANNING,
    /** 扫描结束，显示温度 */
    SCAN_END,
    /** 正在降温 */
    COOLING,
    /** 刚降过温，处于保护期 */
    PROTECT_TIME
}
