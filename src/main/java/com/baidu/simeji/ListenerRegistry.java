/*
 * Keeps one shared table from each DynamicEvent to the listeners registered for it, created lazily
 * by getInstance(). Adding, removing and notifying all synchronize on the registry, and a listener
 * is stored at most once per event.
 */
package com.baidu.simeji;

import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各种Listener注册的地方
 */
public class ListenerRegistry {

    /*
     * 事件监听器的注册表
     */
    private ConcurrentHashMap<DynamicEvent, Vector<EventListener>> listeners;

    /**
     * Assigned only inside getInstance(), which also builds the map before returning it.
     */
    public static ListenerRegistry instance;

    private ListenerRegistry() {

    }

    public synchronized static ListenerRegistry getInstance() {

        if (instance == null) {
            instance = new ListenerRegistry();
            instance.init();
        }
        return instance;
    }

    private void init() {
        listeners = new ConcurrentHashMap<DynamicEvent, Vector<EventListener>>();
    }

    /**
     * 增加事件监听器
     *
     * @param listener 事件监听器
     * @param event    监听的事件内容
     */
    public synchronized void addListener(EventListener listener, DynamicEvent event) {

        //注册监听器
        Vector<EventListener> eventListeners = listeners.get(event);
        if (eventListeners == null) {
            eventListeners = new Vector<EventListener>();
        }
        // Duplicates are ignored, and a new vector enters the map only when its first listener is
        // added.
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
            listeners.put(event, eventListeners);
        }
    }

    /**
     * 移除事件监听器
     *
     * @param listener 事件监听器
     * @param event    监听的事件内容
     */
    public synchronized void removeListener(EventListener listener, DynamicEvent event) {

        Vector<EventListener> eventListeners = listeners.get(event);
        if (eventListeners != null && eventListeners.remove(listener)) {
            // Emptied event entries are removed, so the map holds only events with at least one
            // listener.
            if (eventListeners.isEmpty()) {
                listeners.remove(event);
            }
        }
    }

    /**
     * 通知监听器
     *
     * @param event 发生的事件
     */
    public synchronized void notifyListeners(DynamicEvent event) {

        Vector<EventListener> eventListeners = listeners.get(event);
        if (eventListeners == null || eventListeners.isEmpty()) {
            return;
        }

        // Iterating a copied array lets a listener add or remove listeners during notification
        // without disturbing this loop.
        for (EventListener listener : eventListeners.toArray(new EventListener[0])) {
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

}
