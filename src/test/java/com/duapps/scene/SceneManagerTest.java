package com.duapps.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Arrays;

/**
 * Job J1: started, SceneManager takes the scenes' configs from the remote config stand-in and, for
 * each scene whose threshold is met, posts its notification; tapping it opens the landing page,
 * dismissing it broadcasts the delete action.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

    @After
    public void tearDown() {
        SceneManager.getInstance().stop();
    }

    /** A sticky battery broadcast at 48 degrees, which the cooler scene reads back. */
    private static void battery(Application app, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 480));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification posted(NotificationManager nm, SceneType type) {
        return shadowOf(nm).getNotification("duscene", type.ordinal());
    }

    @Test
    public void everySceneWhoseThresholdIsMetPostsItsNotificationThatOpensTheLandingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Memory 87% used (threshold 80), a game running in the background.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 29;
        shadowOf(am).setMemoryInfo(memory);
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("com.example.game", 1001, null);
        game.pkgList = new String[] {"com.example.game"};
        shadowOf(am).setProcesses(Arrays.asList(game));
        SceneManager.getInstance().start(app, "keyboard");
        long deadline = System.nanoTime() + 10_000_000_000L;
        for (SceneType type : SceneType.values()) {
            while (!SceneConfigLoader.isEnabled(app, type) && System.nanoTime() < deadline) {
                Thread.sleep(10);
            }
            assertTrue(type.key, SceneConfigLoader.isEnabled(app, type));
        }
        // This machine's CPU use is no test's to set: the background CPU scene is let through at any.
        SceneConfigLoader.save(app, SceneType.BG_CPU_OVERLOAD, "{\"enabled\":true,\"threshold\":0}");

        // Above the battery threshold (30): the cooler, memory and background CPU scenes post.
        battery(app, 40);
        assertNull(posted(nm, SceneType.BATTERY_LOW));
        assertNotNull(posted(nm, SceneType.CPU_COOLER));
        assertNotNull(posted(nm, SceneType.BG_MEM_OVERLOAD));
        assertNotNull(posted(nm, SceneType.BG_CPU_OVERLOAD));

        // Low and dropping fast (5 points within ten minutes).
        battery(app, 20);
        assertNotNull(posted(nm, SceneType.BATTERY_SHARPDEC));
        Notification notification = posted(nm, SceneType.BATTERY_LOW);
        assertNotNull(notification);
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.battery_low_title),
                ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("FIX", ((TextView) content.findViewById(R.id.notification_button)).getText().toString());

        // Within the interval the next reading posts nothing new.
        nm.cancelAll();
        battery(app, 10);
        assertEquals(0, shadowOf(nm).size());

        // Tap: SceneEmptyActivity starts the landing page with the scene's data.
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isActivityIntent());
        SceneEmptyActivity empty = Robolectric.buildActivity(SceneEmptyActivity.class, tap.getSavedIntent()).setup().get();
        Intent started = shadowOf(empty).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), started.getComponent().getClassName());
        Bundle data = started.getBundleExtra("extra_data");
        assertEquals(SceneType.BATTERY_LOW, SceneType.fromName(data.getString("scene_type")));
        assertEquals(20, data.getInt("battery_low_percent"));
        assertTrue(empty.isFinishing());

        // Dismiss: the delete intent is the duscene.action_noti_delete broadcast.
        ShadowPendingIntent delete = shadowOf(notification.deleteIntent);
        assertTrue(delete.isBroadcastIntent());
        assertEquals("duscene.action_noti_delete", delete.getSavedIntent().getAction());
    }
}
