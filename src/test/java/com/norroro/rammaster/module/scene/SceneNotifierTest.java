package com.norroro.rammaster.module.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.norroro.rammaster.utils.BackgroundExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Arrays;

/**
 * Job K4: the resident checks, with the scene config that the first getInstance loads from the
 * remote config stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneNotifierTest {
    private static final long GB = 1024L * 1024L * 1024L;

    @Test
    public void checksPostTheirNotificationsOnceAnHourPassedSinceFirstLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        firstLaunch(app, System.currentTimeMillis());

        // 48 degrees (threshold 45), memory 87% used (thresholds 80 and 70), a game in front.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 480));
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4 * GB;
        memory.availMem = GB / 2;
        shadowOf(activityManager).setMemoryInfo(memory);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        shadowOf(activityManager).setProcesses(Arrays.asList(process("com.example.game",
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));

        SceneNotifier.getInstance();
        waitForConfig();
        runChecks();
        assertEquals(0, notifications.size());

        // An hour later the checks post; the game has gone to the background but still runs.
        firstLaunch(app, System.currentTimeMillis() - 2 * 3600000L);
        shadowOf(activityManager).setProcesses(Arrays.asList(
                process("com.example.browser", ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
                process("com.example.game", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)));
        runChecks();

        assertNotNull(notifications.getNotification(102402));
        assertNotNull(notifications.getNotification(102403));
        assertNotNull(notifications.getNotification(102401));
        assertTrue(ScenePrefs.getLastShowTime(SceneType.SINGLE_MEM_OVERLOAD) > 0);
    }

    private static void firstLaunch(Application app, long time) {
        app.getSharedPreferences("ram_master_config", Context.MODE_PRIVATE).edit()
                .putLong("first_launch_time", time).commit();
    }

    /** SceneConfigLoader.loadAll's ConfigLoadTask reads the config on a pool thread. */
    private static void waitForConfig() throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        for (SceneType type : SceneType.values()) {
            while (ScenePrefs.getSingleSceneConfig(type).isEmpty() && System.nanoTime() < deadline) {
                Thread.sleep(10);
            }
            assertTrue(type.key, !ScenePrefs.getSingleSceneConfig(type).isEmpty());
        }
    }

    /** Five minutes of polls: the broadcasts go out on the background looper and arrive on the main one. */
    private static void runChecks() {
        for (int i = 0; i < 3; i++) {
            shadowOf(BackgroundExecutor.getLooper()).idleFor(Duration.ofMinutes(5));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ActivityManager.RunningAppProcessInfo process(String pkg, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = pkg;
        info.pkgList = new String[] {pkg};
        info.importance = importance;
        return info;
    }
}
