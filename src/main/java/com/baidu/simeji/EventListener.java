package com.baidu.simeji;

/**
 * Listener registered with ListenerRegistry for a DynamicEvent.
 */
public interface EventListener {
    void onEvent(DynamicEvent event);
}
