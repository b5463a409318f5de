package com.baidu.simeji.recommend.floatview;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Polls the foreground app every 500 ms on the main looper and hands its package names to the
 * monitor. Start, stop and poll tasks all go through the same handler, so they run in the order
 * they were posted, on one thread.
 */
class TopAppPoller implements Runnable {
    final ScreenStateMonitor manager;

    final Handler handler;

    TopAppPoller(ScreenStateMonitor manager) {
        this.manager = manager;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Repeated calls can queue the poller more than once. The removeCallbacks at the top of run()
     * clears the extra copies the first time it fires.
     */
    void scheduleNext() {
        handler.postDelayed(TopAppPoller.this, 500);
    }

    /**
     * Removal is posted rather than done directly, so it takes effect only after the tasks already
     * queued ahead of it.
     */
    void cancelPending() {
        handler.post(new StopPollTask(TopAppPoller.this));
    }

    /**
     * Listeners get onAppEnter with the last known packages before the first poll fires.
     */
    void startPolling() {
        handler.post(new NotifyStartTask(TopAppPoller.this));
        scheduleNext();
    }

    /**
     * Pending polls are cancelled before listeners hear onAppExit, because both tasks are queued
     * in this order.
     */
    void stopPolling() {
        cancelPending();
        handler.post(new NotifyStopTask(TopAppPoller.this));
    }

    @Override
    public void run() {
        // Drops every other pending post of this poller, so only the reschedule at the end stays
        // queued.
        handler.removeCallbacks(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the first running process is taken as the top app. Its packages
            // are dispatched only when it is marked IMPORTANCE_FOREGROUND.
            List<ActivityManager.RunningAppProcessInfo> lollipopAppList = manager.activityManager.getRunningAppProcesses();
            if (lollipopAppList != null && lollipopAppList.size() > 0) {
                ActivityManager.RunningAppProcessInfo lollipopTopAppInfo = lollipopAppList.get(0);
                if (lollipopTopAppInfo != null) {
                    if (lollipopTopAppInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (lollipopTopAppInfo.pkgList != null && lollipopTopAppInfo.pkgList.length > 0) {
                            manager.dispatchPackages(lollipopTopAppInfo.pkgList);
                        } else {
                            // Misses are logged only while the screen is on; otherwise each one
                            // would log every 500 ms.
                            if (ScreenStateMonitor.screenOn) {
                                Log.e("ALFMS", "L top running info null or empty pkgList for process:%s" + lollipopTopAppInfo.processName);
                            }
                        }
                    } else {
                        if (ScreenStateMonitor.screenOn) {
                            Log.e("ALFMS", "L top running process:%s importance not IMPORTANCE_FOREGROUND" + lollipopTopAppInfo.processName);
                        }
                    }
                } else {
                    if (ScreenStateMonitor.screenOn) {
                        Log.e("ALFMS", "L top running null");
                    }
                }
            } else {
                if (ScreenStateMonitor.screenOn) {
                    Log.w("ALFMS", "L top running list null");
                }
            }
        } else {
            // Before Lollipop, the top task's activity supplies a single package name.
            List<ActivityManager.RunningTaskInfo> taskList = manager.activityManager.getRunningTasks(1);
            if (taskList != null && !taskList.isEmpty()) {
                ActivityManager.RunningTaskInfo taskInfo = taskList.get(0);
                if (taskInfo != null) {
                    ComponentName topActivity = taskInfo.topActivity;
                    if (topActivity != null) {
                        String packageName = topActivity.getPackageName();
                        if (ScreenStateMonitor.screenOn) {
                            Log.d("ALFMS", "top running %s" + packageName);
                        }
                        manager.dispatchPackages(new String[]{packageName});
                    } else {
                        if (ScreenStateMonitor.screenOn) {
                            Log.e("ALFMS", "top running null topActivity");
                        }
                    }
                } else {
                    if (ScreenStateMonitor.screenOn) {
                        Log.e("ALFMS", "top running first taskInfo is null");
                    }
                }
            } else {
                if (ScreenStateMonitor.screenOn) {
                    Log.e("ALFMS", "top running taskList empty");
                }
            }
        }
        // Every path reschedules, including those that found nothing, so polling goes on until a
        // StopPollTask removes it.
        handler.postDelayed(this, 500);
    }
}
