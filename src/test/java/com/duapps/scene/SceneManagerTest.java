package com.duapps.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/**
 * Job J1: with a scene enabled by its config and its threshold met, SceneManager posts the scene's
 * notification; tapping it opens the landing page, dismissing it broadcasts the delete action.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

    @After
    public void tearDown() {
        SceneManager.getInstance().stop();
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void lowBatteryPostsTheSceneNotificationThatOpensTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SceneConfigLoader.save(app, SceneType.BATTERY_LOW, "{\"enabled\":true,\"threshold\":25,\"intervalHours\":6}");
        SceneManager.getInstance().start(app, "keyboard");

        // Above the threshold: nothing is posted.
        app.sendBroadcast(battery(40));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification("duscene", SceneType.BATTERY_LOW.ordinal()));

        app.sendBroadcast(battery(20));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(nm).getNotification("duscene", SceneType.BATTERY_LOW.ordinal());
        assertNotNull(notification);
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.battery_low_title),
                ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("FIX", ((TextView) content.findViewById(R.id.notification_button)).getText().toString());

        // Within the interval a second low reading posts nothing new.
        nm.cancelAll();
        app.sendBroadcast(battery(19));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification("duscene", SceneType.BATTERY_LOW.ordinal()));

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
