package com.duapps.scene.cooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import com.duapps.scene.AppContext;
import com.duapps.scene.apps.AppProcessInfo;
import com.duapps.scene.apps.AppScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * CPU 降温：读取温度（电池温度），扫描后台应用，关闭它们。
 * 降温后 PROTECT_MILLIS 内处于保护期，不再降温。
 */
public class CoolDownManager {
    private static final long PROTECT_MILLIS = 45 * 1000L;
    private static CoolDownManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CoolingCallback> callbacks = new ArrayList<CoolingCallback>();
    private boolean pending;
    private boolean protectOn;

    public static synchronized CoolDownManager getInstance() {
        if (instance == null) {
            instance = new CoolDownManager();
        }
        return instance;
    }

    /**
     * Reads the temperature and, with scanApps, the running apps.
     */
    public CoolResult query(boolean scanApps, boolean readTemp) {
        Context c = AppContext.get();
        double temp = 0;
        if (readTemp) {
            Intent battery = c.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                temp = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
            }
        }
        List<AppProcessInfo> apps = scanApps ? AppScanner.scan(c) : new ArrayList<AppProcessInfo>();
        return new CoolResult(temp, apps);
    }

    /**
     * Registers a screen and scans for it; its onCoolResult follows on the main thread.
     */
    public void register(final CoolingCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                CoolResult result = query(true, true);
                if (isRegistered(callback)) {
                    callback.onCoolResult(result);
                }
            }
        });
    }

    public void unregister(CoolingCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    private boolean isRegistered(CoolingCallback callback) {
        synchronized (callbacks) {
            return callbacks.contains(callback);
        }
    }

    /**
     * Closes the given apps; each registered screen gets onCoolDownDone with the degrees dropped
     * (one per two apps closed, at least one) and the temperature before.
     */
    public void startCool(List<AppProcessInfo> apps) {
        Context c = AppContext.get();
        final double startTemp = query(false, true).getTemp();
        int closed = 0;
        if (apps != null) {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            for (AppProcessInfo app : apps) {
                am.killBackgroundProcesses(app.pkgName);
                closed++;
            }
        }
        final double coolTemp = Math.max(1, closed / 2);
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<CoolingCallback> list;
                synchronized (callbacks) {
                    list = new ArrayList<CoolingCallback>(callbacks);
                }
                for (CoolingCallback callback : list) {
                    callback.onCoolDownDone(coolTemp, startTemp);
                }
            }
        });
    }

    /**
     * True within PROTECT_MILLIS of the last cool, once protection was turned on.
     */
    public boolean isProtected() {
        return protectOn && System.currentTimeMillis() - CoolStats.getCoolTime() < PROTECT_MILLIS;
    }

    public void setProtected(boolean on, boolean pendingCool) {
        protectOn = on;
    }

    public boolean hasPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
