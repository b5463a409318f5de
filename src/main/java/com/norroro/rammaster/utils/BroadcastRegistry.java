package com.norroro.rammaster.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One registered receiver per action, handing each broadcast to the listeners of its action.
 */
public class BroadcastRegistry {
    private static BroadcastRegistry instance;
    private final Context context;
    private final Map<String, List<ScreenEventListener>> listeners =
            new HashMap<String, List<ScreenEventListener>>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScreenEventListener> list;
            synchronized (listeners) {
                List<ScreenEventListener> registered = listeners.get(intent.getAction());
                if (registered == null) {
                    return;
                }
                list = new ArrayList<ScreenEventListener>(registered);
            }
            for (ScreenEventListener listener : list) {
                listener.onReceive(context, intent);
            }
        }
    };

    private BroadcastRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BroadcastRegistry getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BroadcastRegistry(context);
        }
        return instance;
    }

    public void register(String action, ScreenEventListener listener) {
        synchronized (listeners) {
            List<ScreenEventListener> list = listeners.get(action);
            if (list == null) {
                list = new ArrayList<ScreenEventListener>();
                listeners.put(action, list);
                context.registerReceiver(receiver, new IntentFilter(action));
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }
}
