package com.duapps.search.internal.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.duapps.ad.base.LogHelper;
import com.duapps.search.R;
import com.duapps.search.internal.data.FloatSettingsStore;
import com.duapps.search.internal.receiver.NewUserProtectReceiver;
import com.duapps.search.internal.utils.DisplayUtils;
import com.duapps.search.ui.SearchFloatWindow;

/**
 * The float search entry: a button over other apps that opens SearchFloatWindow. It shows while
 * the user's switch is on, the app may draw over other apps and the first day after install (new
 * user protection) is over; an alarm to NewUserProtectReceiver ends the protection.
 */
public class SearchSwipeManager {
    private static final String TAG = "SearchSwipeManager";

    private static final long NEW_USER_PROTECT_MS = 24 * 60 * 60 * 1000L;
    /**
     * The "a_f" extra NewUserProtectReceiver reacts to.
     */
    private static final int ALARM_NEW_USER_PROTECT = 6;

    private static SearchSwipeManager instance;

    private final Context context;
    private ImageView entryView;
    private Bundle extras;

    private SearchSwipeManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SearchSwipeManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchSwipeManager(context);
        }
        return instance;
    }

    /**
     * True while the entry button is on screen.
     */
    public static synchronized boolean isActive() {
        return instance != null && instance.entryView != null;
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public boolean isSwipeEnabled() {
        return FloatSettingsStore.isFloatSearchEnabled(context);
    }

    public void update() {
        update(extras);
    }

    /**
     * Shows or hides the entry; searchExtras (may be null) go to the search window it opens.
     */
    public synchronized void update(Bundle searchExtras) {
        extras = searchExtras;
        long protectEnd = getFirstInstallTime() + NEW_USER_PROTECT_MS;
        boolean protect = System.currentTimeMillis() < protectEnd;
        if (isSwipeEnabled() && protect) {
            scheduleProtectEnd(protectEnd);
        }
        if (isSwipeEnabled() && !protect && canDrawOverlays(context)) {
            showEntry();
        } else {
            hideEntry();
        }
    }

    /**
     * Takes the entry down and puts it back on top when it should show.
     */
    public void refresh() {
        LogHelper.d(TAG, "refresh");
        hideEntry();
        update();
    }

    public synchronized void hideEntry() {
        if (entryView != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            try {
                wm.removeView(entryView);
            } catch (Exception e) {
                LogHelper.d(TAG, "remove entry: " + e);
            }
            entryView = null;
        }
    }

    private void showEntry() {
        if (entryView != null) {
            return;
        }
        int size = context.getResources().getDimensionPixelSize(R.dimen.float_search_window_width);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = DisplayUtils.getCircleCenterX(context) - size / 2;
        lp.y = DisplayUtils.getCircleCenterY(context) - size / 2;
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.float_search_entry);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEntry();
                new SearchFloatWindow(context, extras);
            }
        });
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.addView(view, lp);
            entryView = view;
        } catch (Exception e) {
            LogHelper.d(TAG, "add entry: " + e);
        }
    }

    private long getFirstInstallTime() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void scheduleProtectEnd(long when) {
        Intent intent = new Intent(context, NewUserProtectReceiver.class);
        intent.putExtra("a_f", ALARM_NEW_USER_PROTECT);
        PendingIntent pi = PendingIntent.getBroadcast(context, ALARM_NEW_USER_PROTECT, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.set(AlarmManager.RTC, when, pi);
        }
    }
}
