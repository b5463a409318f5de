package com.fenvevo.emergency.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.fenvevo.emergency.EmergencyConfigHolder;
import com.fenvevo.emergency.R;
import com.fenvevo.emergency.common.DownloadState;
import com.fenvevo.emergency.download.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

/**
 * Job I4: the package's start tells of the update the stand-in server names for this app; the
 * update screen shows it, downloads its APK with progress and starts the install; without network
 * it offers the network switches.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyUpdateActivityTest {
    private Application app;

    @Before
    public void loadConfig() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EmergencyConfigHolder.getInstance().load(app);
    }

    @Test
    public void startPostsTheUpdateNotificationWhoseTapOpensTheUpdateScreen() throws Exception {
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        EmergencyConfigHolder.getInstance().start(app);
        for (int i = 0; i < 250 && notifications.size() == 0; i++) {
            Thread.sleep(20);
        }
        Notification notification = notifications.getNotification("emergency_update", 1);
        assertNotNull(notification);
        assertEquals(EmergencyConfigHolder.getConfig().getUpdateInfo(),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(1, tap.getIntExtra("from", 0));
        EmergencyUpdateActivity activity = Robolectric.buildActivity(EmergencyUpdateActivity.class, tap).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals(EmergencyConfigHolder.getConfig().getUpdateInfo(),
                ((TextView) activity.findViewById(R.id.update_information)).getText().toString());
    }

    @Test
    public void updateNowDownloadsTheApkWithProgressAndStartsItsInstall() throws Exception {
        EmergencyUpdateActivity activity = Robolectric.buildActivity(EmergencyUpdateActivity.class).setup().get();
        assertEquals(EmergencyConfigHolder.getConfig().getUpdateInfo(),
                ((TextView) activity.findViewById(R.id.update_information)).getText().toString());

        activity.findViewById(R.id.download_button).performClick();
        assertTrue(!activity.findViewById(R.id.download_button).isEnabled());
        for (int i = 0; i < 250 && DownloadState.getState() != 200; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        File apk = new File(FileUtils.getFilePath("rescue.apk", null));
        assertEquals(new File("stubs/data/emergency/rescue.apk").length(), apk.length());
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(app.getString(R.string.download_complete),
                ((TextView) activity.findViewById(R.id.progress_info)).getText().toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void withoutNetworkTheSwitchDialogShowsAndAnInstalledUpdateIsStarted() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EmergencyUpdateActivity activity = Robolectric.buildActivity(EmergencyUpdateActivity.class).setup().get();
        activity.findViewById(R.id.download_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetworkSwitchDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.wifi).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS,
                shadowOf(app).getNextStartedActivity().getAction());

        // Once the update's package is there, the dialog's "start now" starts it.
        ComponentName main = new ComponentName("com.example.rescue", "com.example.rescue.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.start_now).performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
