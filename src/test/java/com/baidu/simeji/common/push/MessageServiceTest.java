package com.baidu.simeji.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.preferences.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubs.server.AppServers;
import stubs.server.StubServer;

/**
 * MessageService, started by IMEManager.init and re-armed by its alarm, fetches the
 * messages from the stand-in and acts on each type. Pictures decode as in the app's own runs
 * (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
        // A new process: nothing handled and no red point read yet.
        ReflectionHelpers.setStaticField(MessageService.class, "lastHandleTime", 0L);
        RedPointManager.getInstance().clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the service with the intent it was started with, as Android does. */
    private static void handle(Intent intent) {
        Robolectric.buildService(MessageService.class, intent).create().get().onHandleIntent(intent);
    }

    private static Intent nextStart(Application app) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (MessageService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The stored settings, but for the uu report's, which a poll's worker task may write meanwhile. */
    private Map<String, ?> prefs() {
        Map<String, Object> all = new HashMap<>();
        all.putAll(app.getSharedPreferences("simeji_multi_process", Context.MODE_PRIVATE).getAll());
        all.putAll(PreferenceManager.getDefaultSharedPreferences(app).getAll());
        all.keySet().removeIf(key -> key.startsWith("key_uu_"));
        return all;
    }

    @Test
    public void messagesFromTheStandInAreActedOnAndUnknownTypesIgnored() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The start from IMEManager.init: the first poll after install lights the red point and
        // stores the switches, but posts no notification yet.
        handle(nextStart(app));
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(RedPointManager.getInstance().shouldShowRedPoint(app, "candidate_theme"));
        assertEquals("on", app.getSharedPreferences("simeji_multi_process", Context.MODE_PRIVATE)
                .getString("session_log_key_switch", null));
        // The predict switch goes to the keyboard's receiver, declared in the manifest: Android 8
        // and later hand it only a broadcast that names the package.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getAction().startsWith("com.baidu.simeji.keyboard.commom.KeyboardGlobalReceiver")) {
                assertEquals(app.getPackageName(), intent.getPackage());
            }
        }
        assertTrue(PreferenceHelper.getBooleanPreference(app, "key_use_whole_and_delete_predict", false));

        // Four hours later the alarm it armed starts it again: that poll posts the notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MessageService.ALARM_INTERVAL));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fromAlarm = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (alarm.operation.isService() && intent.getComponent().getClassName().equals(MessageService.class.getName())) {
                fromAlarm = intent;
            }
        }
        assertTrue(fromAlarm.getBooleanExtra("extra_from_alert", false));
        handle(fromAlarm);
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New themes", notification.extras.getString(Notification.EXTRA_TITLE));
        // Its banner, decoded from the downloaded file, is the expanded picture.
        assertEquals(190, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());

        // An unknown type handed over directly changes nothing.
        Map<String, ?> before = prefs();
        Intent direct = new Intent(app, MessageService.class).putExtra("data",
                "[{\"type\":\"Coupon\",\"switch\":\"on\",\"data\":{\"id\":\"c\",\"title\":\"t\",\"summary\":\"s\","
                        + "\"session_log_key_switch\":\"off\",\"own_dictionary_switch\":\"1\"}}]");
        handle(direct);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(before, prefs());

        // A keyboard message without an intent object is kept for the popup all the same.
        handle(new Intent(app, MessageService.class).putExtra("data",
                "[{\"type\":\"keyboard\",\"data\":{\"id\":\"k1\",\"cancel\":\"No\",\"ok\":\"Yes\"}}]"));
        assertTrue(app.getSharedPreferences("simeji_multi_process", Context.MODE_PRIVATE)
                .getString("key_message_keyboard_popup", "").contains("k1"));
    }
}
