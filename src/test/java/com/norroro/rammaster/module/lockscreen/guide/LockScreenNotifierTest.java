package com.norroro.rammaster.module.lockscreen.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lemon.sweetcandy.LockScreenController;
import com.norroro.rammaster.module.resultpage.settings.ChargingSettingsActivity;
import com.speedbooster.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Job K3: the lock-screen notification, and the guide its tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenNotifierTest {
    @Test
    public void notificationLeadsToTheGuideWhoseEnableButtonTurnsTheLockScreenOn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        LockScreenNotifier.show(app);

        Notification notification = notifications.getNotification("LockScreenNotification", 10001);
        assertNotNull(notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChargingSettingsActivity.class.getName(), tap.getComponent().getClassName());
        assertFalse(LockScreenController.getInstance(app).isEnabled());

        ActivityController<ChargingSettingsActivity> settings =
                Robolectric.buildActivity(ChargingSettingsActivity.class, tap).setup();
        assertTrue(LockScreenDialog.isShown());
        settings.get().findViewById(R.id.lockscreen_enable_bn).performClick();

        assertTrue(LockScreenController.getInstance(app).isEnabled());
        assertNull(notifications.getNotification("LockScreenNotification", 10001));
        assertTrue(settings.get().isFinishing());
    }
}
