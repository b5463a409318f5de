package com.daldato.lazyswipe.ui;

import android.content.Context;

import com.daldato.lazyswipe.utils.Settings;

/**
 * State of the swipe triggers: whether the bottom trigger and the float helper are on (from the
 * switch and the trigger mode), and whether they are hidden for a full-screen app.
 */
public class SwipeViewManager {
    private static SwipeViewManager instance;

    private final Context context;
    private boolean fullScreen;
    private boolean bottomTriggerShown;
    private boolean floatHelperShown;

    private SwipeViewManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SwipeViewManager getInstance(Context context) {
        if (instance == null) {
            instance = new SwipeViewManager(context);
        }
        return instance;
    }

    public void enterFullScreen() {
        fullScreen = true;
        refresh();
    }

    public void exitFullScreen() {
        fullScreen = false;
        refresh();
    }

    /**
     * Reads the switch and trigger mode again: mode 0 the bottom trigger, 1 the float helper, 2 both.
     */
    public void refresh() {
        Settings settings = Settings.getInstance();
        boolean on = settings.isSwipeEnabled() && !fullScreen;
        int mode = settings.getTriggerMode();
        bottomTriggerShown = on && mode != 1;
        floatHelperShown = on && mode != 0;
    }

    public boolean isBottomTriggerShown() {
        return bottomTriggerShown;
    }

    public boolean isFloatHelperShown() {
        return floatHelperShown;
    }
}
