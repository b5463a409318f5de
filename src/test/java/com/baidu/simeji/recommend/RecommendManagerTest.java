package com.baidu.simeji.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.simeji.components.KbCommonActivity;
import com.baidu.simeji.recommend.notify.RecommendNotifyManager;
import com.baidu.simeji.recommend.page.RecommendDialogFragment;
import com.baidu.simeji.settings.guide.GuidingForUserActivity;
import com.daldato.datapipe.client.DataPipeClient;
import com.simejikeyboard.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

/**
 * With the keyboard not enabled, a screen-on opens the enable sheet, the next one posts
 * the notification, and a tap on either opens the guide. The managers are process-wide singletons
 * made by the Application; the config gives this class a sandbox of its own, so they are made for
 * this test's Application rather than kept from another test's.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric keeps static fields from one test to the next, so the managers may still hold an
     * earlier test's Application; they are made again for this one, as IMEManager.init makes them.
     */
    @Before
    public void setUp() {
        RecommendManager manager = RecommendManager.getInstance(app);
        if (manager.context != app) {
            manager.context.unregisterReceiver(
                    ReflectionHelpers.<BroadcastReceiver>getField(manager, "receiver"));
            ReflectionHelpers.setStaticField(RecommendManager.class, "instance", null);
            RecommendManager.getInstance(app).init();
        }
        ReflectionHelpers.setStaticField(RecommendNotifyManager.class, "instance", null);
    }

    @Test
    public void screenOnOpensTheSheetThenTheNotificationAndATapOpensTheGuide() throws Exception {
        // The host's configuration, which the app read from its data pipe at its start, comes
        // again with no protection time after install.
        JSONObject config = new JSONObject(DataPipeClient.getMessage("keyboard"));
        config.getJSONObject("recommend").put("dl_self_protime", 0).put("nf_protime", 0);
        DataPipeClient.putMessage("keyboard", config.toString());

        screenOn();
        Intent sheet = shadowOf(app).getNextStartedActivity();
        assertEquals(KbCommonActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(RecommendDialogFragment.class.getName(), sheet.getStringExtra("fragment_name"));

        ActivityController<KbCommonActivity> controller =
                Robolectric.buildActivity(KbCommonActivity.class, sheet).setup();
        controller.get().findViewById(R.id.clickarea).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidingForUserActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(8, guide.getIntExtra("extra_entry", -1));
        assertTrue(controller.get().isFinishing());

        // The sheet's interval has not passed, so the next screen-on posts the notification.
        screenOn();
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.keyboard_recommend_notify_emoji_content),
                ((TextView) shown.findViewById(R.id.notification_content)).getText().toString());
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidingForUserActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(2, guide.getIntExtra("extra_entry", -1));

        // Within the notification's interval, and once another embedding app came first, nothing
        // shows.
        nm.cancelAll();
        screenOn();
        RecommendConfig.putLong(app, "nf_lastshwotime", 0L);
        RecommendConfig.putBoolean(app, "is_after_other", true);
        screenOn();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(nm).size());
    }

    private void screenOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
