package com.daldato.lazyswipe;

import android.content.Context;

import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens and closes the swipe panel (SwipeWindowManager) and tells the focus listeners. The host
 * app hands in its context through init.
 */
public class DialogController {
    private static DialogController instance;

    private Context context;
    private SwipeWindowManager swipeWindow;
    private final List<FocusListener> focusListeners = new ArrayList<>();

    public static synchronized DialogController getInstance() {
        if (instance == null) {
            instance = new DialogController();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // A panel made with an earlier context is not reused, nor its window kept.
        if (swipeWindow != null && swipeWindow.windowView != null) {
            swipeWindow.windowManager.removeViewImmediate(swipeWindow.windowView);
        }
        swipeWindow = null;
        // The triggers that open the panel show from the start when swipe is on.
        SwipeViewManager.getInstance(context).refresh();
    }

    public Context getContext() {
        return context;
    }

    public boolean isSwipeEnabled() {
        return Settings.getInstance().isSwipeEnabled();
    }

    public void addFocusListener(FocusListener listener) {
        if (!focusListeners.contains(listener)) {
            focusListeners.add(listener);
        }
    }

    public void removeFocusListener(FocusListener listener) {
        focusListeners.remove(listener);
    }

    /**
     * Opens the swipe panel.
     */
    public void show() {
        attachWindow();
        swipeWindow.show();
    }

    /**
     * Adds the panel's window, hidden until the panel opens, for the full-screen detector.
     */
    public void attachWindow() {
        if (swipeWindow == null) {
            swipeWindow = new SwipeWindowManager(context);
        }
        swipeWindow.attach();
    }

    public SwipeWindowManager getSwipeWindow() {
        return swipeWindow;
    }

    /**
     * Closes the swipe panel, fading it out when animate is true.
     */
    public void dismiss(boolean animate) {
        if (swipeWindow != null) {
            swipeWindow.dismiss(animate);
        }
    }

    public void refresh() {
        if (swipeWindow != null) {
            swipeWindow.refresh();
        }
    }

    /**
     * Shows or hides the float helper after the trigger mode changed.
     */
    public void updateFloatHelper() {
        SwipeViewManager.getInstance(context).refresh();
    }

    /**
     * A panel dialog closed; lostFocus is true when it closed because it lost focus.
     */
    public void notifyDialogDismissed(boolean lostFocus) {
        if (lostFocus) {
            notifyFocusChanged(false);
        }
    }

    void notifyFocusChanged(boolean hasFocus) {
        for (FocusListener listener : new ArrayList<>(focusListeners)) {
            listener.onFocusChanged(hasFocus);
        }
    }
}
