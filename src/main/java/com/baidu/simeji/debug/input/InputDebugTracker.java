package com.baidu.simeji.debug.input;

import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.util.LogUtils;

/**
 * Debug builds: counts the suggestion lookups of one input session and logs the count when the
 * input view finishes.
 */
public class InputDebugTracker {
    private static final String TAG = "InputDebugTracker";
    private static final InputDebugTracker INSTANCE = new InputDebugTracker();

    private int suggestionRequests;

    public static InputDebugTracker getInstance() {
        return INSTANCE;
    }

    private InputDebugTracker() {
    }

    public synchronized void onSuggestionsRequested() {
        suggestionRequests++;
    }

    public synchronized void onInputViewFinished() {
        if (DebugConfig.DEBUG) {
            LogUtils.debugTagged(TAG, "suggestion requests in this session: " + suggestionRequests);
        }
        suggestionRequests = 0;
    }
}
