package com.baidu.simeji.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.settings.guide.GuidingForUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * A tap on a server message's notification opens what the message names; the
 * reminder the guide sets when it is left posts the guide notification while the keyboard is
 * still not enabled.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTappedMessageOpensItsUrlAndTheReminderComesOnlyWhileNotEnabled() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        service.showNotification(app, "m2", "Fonts", "Twenty new fonts", 0, "", "", "{\"data\":\"https://fonts.example/new\"}");
        // A second message posted after it keeps the first one's tap to its own message.
        service.showNotification(app, "m3", "Voice", "Voice typing", 0, "", "", "{\"data\":\"https://voice.example/\"}");
        for (int i = 0; i < 2; i++) {
            shadowOf(notifications).getAllNotifications().get(i).contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(i == 0 ? "https://fonts.example/new" : "https://voice.example/"), opened.getData());
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        notifications.cancelAll();

        // The user closes the guide with the keyboard not enabled: its alarm posts the guide
        // notification, whose tap opens the guide again. (The guide's animation restarts itself
        // while it shows.)
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(GuidingForUserActivity.class).setup().pause().stop().destroy();
        PendingIntent reminder = null;
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if ("com.baidu.simeji.common.push.ACTION_SHOW_NOTIFICATION_NOT_ENABLE".equals(
                    shadowOf(alarm.operation).getSavedIntent().getAction())) {
                reminder = alarm.operation;
            }
        }
        reminder.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        assertEquals(GuidingForUserActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Enabled before the alarm went off: no reminder.
        notifications.cancelAll();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), SimejiIME.class.getName(), "Keyboard", null)));
        reminder.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
    }
}
