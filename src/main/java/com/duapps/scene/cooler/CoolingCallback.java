package com.duapps.scene.cooler;

/**
 * CoolDownManager 的回调，在主线程调用。
 */
public interface CoolingCallback {
    /** 扫描完成 */
    void onCoolResult(CoolResult result);

    /** 降温完成：coolTemp 为降下的度数，startTemp 为降温前的温度 */
    void onCoolDownDone(double coolTemp, double startTemp);
}
