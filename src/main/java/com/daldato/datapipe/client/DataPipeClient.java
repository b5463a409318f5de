package com.daldato.datapipe.client;

import java.util.HashMap;
import java.util.Map;

/**
 * A pipe of messages by name: whoever feeds a message under a name hands it to the callback
 * registered for that name, and the last message stays readable with getMessage, so a callback
 * registered later still finds what came before it.
 */
public class DataPipeClient {
    /**
     * Hears each new message of the name it was registered for.
     */
    public interface Callback {
        void onMessage(String message);
    }

    private static final Map<String, Callback> sCallbacks = new HashMap<>();
    private static final Map<String, String> sMessages = new HashMap<>();

    public static synchronized void register(String name, Callback callback) {
        sCallbacks.put(name, callback);
    }

    /**
     * The last message fed under the name, or null.
     */
    public static synchronized String getMessage(String name) {
        return sMessages.get(name);
    }

    /**
     * Keeps the message as the name's last one and hands it to the name's callback.
     */
    public static void putMessage(String name, String message) {
        Callback callback;
        synchronized (DataPipeClient.class) {
            sMessages.put(name, message);
            callback = sCallbacks.get(name);
        }
        if (callback != null) {
            callback.onMessage(message);
        }
    }
}
