package com.baidu.simeji;

/**
 * Events sent through ListenerRegistry: the keyboard (input view) starts and finishes showing.
 */
public enum DynamicEvent {
    KEY_START,
    KEY_FINISH
}
