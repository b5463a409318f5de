package com.duapps.scene;

/**
 * 场景化的展示变体。A_PLUS 的通知不捕捉关闭事件。
 */
public enum SceneVariant {
    A,
    A_PLUS
}
