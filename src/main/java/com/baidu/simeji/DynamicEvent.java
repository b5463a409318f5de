package com.baidu.simeji;

/**
 * Events sent through ListenerRegistry: a key press starts and finishes.
 */
public enum DynamicEvent {
    KEY_START,
    KEY_FINISH
}
