package com.norroro.rammaster.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Told of the broadcasts it is registered for in BroadcastRegistry.
 */
public interface ScreenEventListener {
    void onReceive(Context context, Intent intent);
}
