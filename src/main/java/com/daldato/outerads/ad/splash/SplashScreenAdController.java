/*
 * Decides on each splash launch whether to show a native ad or a cached grid item, and reports the
 * outcome to a SplashAdListener as a result code. init binds the native ad and starts a background
 * grid cache load. load then resets the per-request flags and tries either the ad or the grid
 * first, based on the grid post interval and the cloud priorities. loadByAd only starts a fill.
 * checkAndRefill later reports whether that ad is usable, falls back to the grid when the ad was
 * tried but did not fill, and releases the listener and native ad when nothing was shown. The
 * singleton holds all of this state, so only one request is tracked at a time, and checkAndRefill
 * acts only on its first call after each load.
 */
package com.daldato.outerads.ad.splash;

import android.content.Context;

import com.common.install.InstallTimeTracker;
import com.daldato.outerads.CloudConfig;
import com.daldato.outerads.OuterAdPrefs;
import com.daldato.outerads.SidConfig;
import com.daldato.outerads.StatsReporter;
import com.daldato.outerads.utils.LogUtils;
import com.dl.shell.grid.GridConfig;
import com.dl.shell.grid.GridFlags;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.Utils;
import com.duapps.ad.entity.strategy.NativeAd;

/**
 * 开屏广告加载控制类
 * 处理广告与格子显示冲突时对加载策略做出控制
 */
public class SplashScreenAdController {
    private static final String TAG = "SplashScreenAdController";
    /**
     * Result codes passed to SplashAdListener.onResult; the FILLED_TYPE values below are what
     * getLoadType returns.
     */
    private static final int RESULT_NONE = 0;
    private static final int RESULT_FILLED = 1;
    private static final int FILLED_TYPE_AD = 1;
    private static final int FILLED_TYPE_GRID = 2;

    /**
     * Created lazily by getInstance with a double null check around a class lock.
     */
    private static SplashScreenAdController instance;
    private Context context;
    private Class targetClass;
    /**
     * Set at the very start of loadByAd, even when a later check fails, so checkAndRefill can fall
     * back to the grid.
     */
    private boolean adRequested = false;
    /**
     * Set only in checkAndRefill, after an ad fill has been reported.
     */
    private boolean filled = false;
    /**
     * Set only when loadByGrid reports a fill; it keeps checkAndRefill from releasing the listener
     * and native ad.
     */
    private boolean gridRequested = false;
    private SplashAdListener listener;
    private DuNativeAd nativeAd;
    /**
     * True once nativeAd.fill() has been called; cleared at the end of every checkAndRefill call.
     */
    private boolean fillPending = false;
    /**
     * Cleared by load and set by the first checkAndRefill call, so later calls before the next
     * load do nothing.
     */
    private volatile boolean busy;
    /**
     * load does not reset this, so it keeps the kind of the most recent fill until a new fill
     * replaces it.
     */
    private int loadType = FILLED_TYPE_AD;

    public static SplashScreenAdController getInstance() {
        if (instance == null) {
            synchronized (SplashScreenAdController.class) {
                if (instance == null) {
                    instance = new SplashScreenAdController();
                }
            }
        }

        return instance;
    }

    private SplashScreenAdController() {

    }

    /**
     * Must run before load or getCacheAd. It binds the native ad to SidConfig.splashSid as it is
     * at this moment, so a later change to that sid is not picked up until init runs again. It
     * also downloads the grid that loadByGrid takes from the cache.
     */
    public void init(final Context context) {
        this.context = context;
        nativeAd = new DuNativeAd(this.context, SidConfig.splashSid);
        // The grid cache loads on a separate thread so init returns at once; loadByGrid checks
        // GridFlags.hasCache and does not wait for this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GridFlags.loadCache(context, GridConfig.getSid());
            }
        }).start();
    }

    /**
     * Resets every per-request flag so state left by the previous launch cannot leak into this
     * one; loadType is the exception and is not reset.
     */
    public void load(SplashAdListener listener) {
        this.listener = listener;
        adRequested = false;
        filled = false;
        gridRequested = false;
        busy = false;
        fillPending = false;
        // isPostTimeUp is false while the grid post interval is still running, so the grid is
        // skipped here and only the ad is tried.
        if (!isPostTimeUp()) {
            // 未到格子拉取间隔时间，直接拉取广告
            StatsReporter.report(context, "sgsf4");
            loadByAd();
            return;
        }
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "ad: priority: " + CloudConfig.getInstance(context).getAdPriority() + ", grid: priority: " + CloudConfig.getInstance(context).getGridPriority());
        }
        // Ties go to the ad. For example, grid priority 3 and ad priority 3 run loadByAd, while
        // grid 4 against ad 3 runs loadByGrid. After loadByAd, the grid is reached only through
        // checkAndRefill.
        if (CloudConfig.getInstance(context).getGridPriority() <= CloudConfig.getInstance(context).getAdPriority()) {
            // 先拉取广告，再拉取格子
            StatsReporter.report(context, "sgsf2");
            loadByAd();
        } else {
            // 拉取格子
            loadByGrid();
        }

    }

    /**
     * Runs its checks in a fixed order and stops at the first one that fails, usually after a
     * stats report and a RESULT_NONE callback. When every check passes, it marks the grid as
     * requested, reports RESULT_FILLED and records the show. The interval is checked again here
     * because checkAndRefill calls this method directly.
     */
    private void loadByGrid() {
        if (!isPostTimeUp()) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: in interval time");
            }
            notifyListener(RESULT_NONE);
            return;
        }
        //  检查抓取格子的sid
        if (GridConfig.getSid() <= 0) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: sid is not init");
            }
            StatsReporter.report(context, "sgsf4");
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查开屏格子的开关
        if (!OuterAdPrefs.isSplashSwitchOn(context)) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: switch is off");
            }

            StatsReporter.report(context, "sgsf4");
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查自然新老用户的开关
        if (!CloudConfig.getInstance(context).isGridSwitchOn(OuterAdPrefs.isOrganic(context))) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: isOrganic = " + OuterAdPrefs.isOrganic(context) + " , ad switch is off");
            }
            StatsReporter.report(context, "sgsf4");
            return;
        }

        // 检查网络
        if (!Utils.checkNetWork(context)) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: no network");
            }
            StatsReporter.report(context, "sgsf3");
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查防封时间
        int protectTime = CloudConfig.getInstance(context).getGridProtectTime(OuterAdPrefs.isOrganic(context));
        // protectTime is in hours and is converted to milliseconds as a long. For example, 24
        // hours gives 86,400,000 ms, which blocks the grid for the first day after install.
        if (protectTime * 3600000L > InstallTimeTracker.getInstance().getInstalledDuration()) {
            LogUtils.d(TAG, "grid: in protect time, protime = " + protectTime);
            StatsReporter.report(context, "sgsf4");
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查展示次数
        int showLimit = CloudConfig.getInstance(context).getGridShowLimit();
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "showLimit " + showLimit);
        }
        // Starts a fresh daily count once more than 86,400,000 ms have passed since the stored
        // reset time.
        if (System.currentTimeMillis() - OuterAdPrefs.getGridShowCountResetTime(context) > 86400 * 1000L) {
            OuterAdPrefs.setGridShowCount(context, 0);
        }
        int showCount = OuterAdPrefs.getGridShowCount(context);
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "showCount " + showCount);
        }
        // A limit of 3 with a count of 3 blocks the grid, and a limit of 0 blocks it every time.
        if (showLimit <= showCount) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: in show limit, showLimit = " + showLimit + " ,showCount = " + showCount);
            }
            notifyListener(RESULT_NONE);
            StatsReporter.report(context, "sgsf4");
            return;
        }

        // 检查本地是否有缓存
        if (!GridFlags.hasCache(context, GridConfig.getSid())) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "grid: no cache");
            }
            StatsReporter.report(context, "sgsf1");
            return;
        }

        // 记录当前加载类型为格子
        loadType = FILLED_TYPE_GRID;
        // loadType is set before the listener is notified, so a listener that calls getLoadType
        // inside onResult already sees the grid type.
        gridRequested = true;
        notifyListener(RESULT_FILLED);
        // The show is recorded only after the listener has been told about the fill.
        OuterAdPrefs.recordGridShown(context);
    }

    /**
     * Runs the same kind of checks as loadByGrid, with separate ad switches, protect time and
     * daily show count. On success it starts a fill and makes no listener call.
     */
    private void loadByAd() {
        adRequested = true;
        if (SidConfig.splashSid <= 0) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "ad: sid is not init");
            }
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查开屏的开关
        if (!OuterAdPrefs.isSplashSwitchOn(context) || !CloudConfig.isSplashAdSwitchOn(context)) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "ad: switch is off");
            }
            StatsReporter.reportValue(context, "ssac", "sasf6");
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查网络
        if (!Utils.checkNetWork(context)) {
            StatsReporter.reportValue(context, "ssac", "sasf4");
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "ad: no network");
            }
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查防封时间
        int protectTime = CloudConfig.getSplashAdProtectTime(context);
        // Same hour-to-millisecond conversion as the grid: a protect time of 2 gives 7,200,000 ms
        // after install.
        if (protectTime * 3600000L > InstallTimeTracker.getInstance().getInstalledDuration()) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "ad: in protect time, protime = " + protectTime);
            }
            StatsReporter.reportValue(context, "ssac", "sasf1");
            notifyListener(RESULT_NONE);
            return;
        }

        // 检查展示次数
        int showLimit = CloudConfig.getSplashAdShowLimit(context);
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "showLimit " + showLimit);
        }
        // Resets the ad count under the same 24-hour rule the grid count uses.
        if (System.currentTimeMillis() - OuterAdPrefs.getAdShowCountResetTime(context) > 86400 * 1000L) {
            OuterAdPrefs.setAdShowCount(context, 0);
        }
        int showCount = OuterAdPrefs.getAdShowCount(context);
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "showCount " + showCount);
        }
        if (showLimit <= showCount) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "ad: in show limit, showLimit = " + showLimit + " ,showCount = " + showCount);
            }
            StatsReporter.reportValue(context, "ssac", "sasf2");
            notifyListener(RESULT_NONE);
            return;
        }

        // 广告填充之后，在 checkAndRefill 中判断是否满足条件进行显示
        nativeAd.fill();
        // Lets the next checkAndRefill call decide whether the fill produced a usable ad.
        fillPending = true;
    }

    /**
     * Returns null when init has not run yet.
     */
    public NativeAd getCacheAd() {
        return nativeAd != null ? nativeAd.getCacheAd() : null;
    }

    /**
     * An ad counts as usable only when the native ad exists, holds at least one ad, and the
     * network is reachable.
     */
    private boolean hasValidAd() {
        if (nativeAd == null || nativeAd.getTotal() <= 0 || !Utils.checkNetWork(context)) {
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "not fill, Caused by no validate ad");
            }
            return false;
        }
        return true;
    }

    /**
     * Example: the ad was filled but the network is gone. hasValidAd then fails and a stats event
     * is sent. Because adRequested is true and filled is false, loadByGrid runs next. If the grid
     * fills, gridRequested keeps release from running; otherwise release clears the listener and
     * destroys the native ad.
     */
    public void checkAndRefill() {
        if (!busy) {
            if (fillPending) {
                if (hasValidAd()) {
                    loadType = FILLED_TYPE_AD;
                    notifyListener(RESULT_FILLED);
                    filled = true;
                } else {
                    StatsReporter.reportValue(context, "ssac", "sasf3");
                }
            }

            if (adRequested && !filled) {
                loadByGrid();
            }

            if (!gridRequested && !filled) {
                release();
            }
        }
        // These two run even when busy is already set, so repeated calls stay inert until load
        // clears busy.
        fillPending = false;
        busy = true;
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    /**
     * Does nothing once release has cleared the listener.
     */
    private void notifyListener(int result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public SplashAdListener getListener() {
        return listener;
    }

    /**
     * Computes the remaining wait as the interval in hours, converted to milliseconds, minus the
     * time since the last post. With a 6-hour interval and a last post 2 hours ago, 4 hours remain
     * and the result is false. At 7 hours ago the remainder is negative and the result is true.
     */
    private boolean isPostTimeUp() {
        long postTime = CloudConfig.getInstance(context).getGridPostInterval() * 3600000L - (System.currentTimeMillis() - OuterAdPrefs.getLastPostTime(context));
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "grid: postTime: " + postTime);
        }
        if (postTime <= 0) {
            return true;
        }
        return false;
    }

    /**
     * After this, notifyListener does nothing until load supplies a new listener.
     */
    public void release() {
        listener = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Meaningful only after a RESULT_FILLED callback.
     */
    public int getLoadType() {
        return loadType;
    }
}
