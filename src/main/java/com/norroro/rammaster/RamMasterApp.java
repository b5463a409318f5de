package com.norroro.rammaster;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.baidu.simeji.IMEManager;
import com.norroro.rammaster.utils.BackgroundExecutor;

/**
 * The booster's application context: the host app's application, with a main-thread handler for
 * delayed work.
 */
public class RamMasterApp extends ContextWrapper {
    private static RamMasterApp instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RamMasterApp(Context base) {
        super(base);
    }

    /**
     * The instance over the running application; a new application gets a new instance.
     */
    public static synchronized RamMasterApp getInstance() {
        if (instance == null || instance.getBaseContext() != IMEManager.app) {
            instance = new RamMasterApp(IMEManager.app);
            // The first call stores the first launch, which the scene alerts wait an hour after.
            AppConfig.getFirstLaunchTime();
            // The outside ads' switch comes from the remote config.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AppConfig.loadAdEnabled();
                }
            });
        }
        return instance;
    }

    public static void postDelayed(Runnable task, long delay) {
        getInstance().handler.postDelayed(task, delay);
    }

    public static void removeCallbacks(Runnable task) {
        getInstance().handler.removeCallbacks(task);
    }
}
