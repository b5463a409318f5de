package com.baidu.simeji.recommend.floatview;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that tracks foreground packages through TopAppPoller while the screen is on. It passes
 * each change to the registered listeners.
 */
public class ScreenStateMonitor {
    private static ScreenStateMonitor instance;
    final TopAppPoller pollingTask;
    private BroadcastReceiver screenReceiver;
    static boolean screenOn;
    final ActivityManager activityManager;
    List<PackageChangeListener> listeners;
    String[] lastPackages;
    private PowerManager powerManager;

    static {
        screenOn = false;
    }

    public static ScreenStateMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenStateMonitor.class) {
                if (instance == null) {
                    instance = new ScreenStateMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * In the shown callers the context is the application context, so the receiver lives with the
     * process.
     */
    private ScreenStateMonitor(Context context) {
        this.screenReceiver = new ScreenStateReceiver(this);
        this.listeners = new ArrayList<>();
        this.pollingTask = new TopAppPoller(this);
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.powerManager = (PowerManager) context.getSystemService("power");
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        context.registerReceiver(this.screenReceiver, filter);
    }

    /**
     * Null is rejected. Duplicates are not filtered: a listener added twice gets two callbacks per
     * change, and each removeListener drops one copy.
     */
    public void addListener(PackageChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Null arg is not acceptable.");
        }
        synchronized (this.listeners) {
            this.listeners.add(listener);
            if (this.powerManager.isScreenOn()) {
                this.pollingTask.scheduleNext();
            }
        }
    }

    /**
     * Null is ignored. Polling is cancelled only when the last listener goes.
     */
    public void removeListener(PackageChangeListener listener) {
        if (listener != null) {
            synchronized (this.listeners) {
                if (this.listeners.remove(listener) && !hasListeners()) {
                    this.pollingTask.cancelPending();
                }
            }
        }
    }

    final boolean hasListeners() {
        return !this.listeners.isEmpty();
    }

    /**
     * Compares in order, element by element. Entries of lastPackages must not be null.
     */
    private boolean arePackagesEqual(String[] lastPackages, String[] packageNames) {
        boolean equal = false;
        if (lastPackages.length == packageNames.length) {
            for (int i = 0; i < lastPackages.length; i++) {
                if (!lastPackages[i].equals(packageNames[i])) {
                    return false;
                }
            }
            equal = true;
        }
        return equal;
    }

    // Notifies listeners when the foreground packages differ from the last seen ones
    void dispatchPackages(String[] packageNames) {
        // Null results are skipped and the last packages are kept. The first result is only
        // recorded with no callbacks, so the app already in front at start never gets onAppEnter.
        if (packageNames != null) {
            if (this.lastPackages == null) {
                this.lastPackages = packageNames;
            } else if (!arePackagesEqual(this.lastPackages, packageNames)) {
                // A listener may remove itself during this loop; FloatViewManager does so through
                // shouldShowGuide. The lock is reentrant and the size is reread on each pass.
                synchronized (this.listeners) {
                    for (int i = 0; i < this.listeners.size(); i++) {
                        PackageChangeListener listener = this.listeners.get(i);
                        if (listener != null) {
                            // Exit of the previous packages always comes before enter of the new
                            // ones. FloatViewManager depends on this to tear down before it
                            // decides to show.
                            listener.onAppExit(this.lastPackages);
                            listener.onAppEnter(packageNames);
                        }
                    }
                }
                this.lastPackages = packageNames;
            }
        }
    }
}
