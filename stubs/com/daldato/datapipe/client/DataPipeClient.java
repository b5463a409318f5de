// Stand-in for the data pipe of the host app that embeds the keyboard, not the real library: the
// host's message under each pipe name comes from stubs/data/datapipe/<name>.json.
package com.daldato.datapipe.client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A pipe of messages by name: whoever feeds a message under a name hands it to the callback
 * registered for that name, and the last message stays readable with getMessage, so a callback
 * registered later still finds what came before it. Until something is fed, a name holds the
 * host's message from its data file.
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
     * The last message fed under the name, else the host's, or null.
     */
    public static synchronized String getMessage(String name) {
        if (!sMessages.containsKey(name)) {
            sMessages.put(name, hostMessage(name));
        }
        return sMessages.get(name);
    }

    /**
     * datapipe/&lt;name&gt;.json under stubs/data, or the folder the system property stub.data
     * names; null without one.
     */
    private static String hostMessage(String name) {
        File file = new File(System.getProperty("stub.data", "stubs/data"), "datapipe/" + name + ".json");
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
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
