package com.dl.shell.scenerydispatcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dl.shell.scenerydispatcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job I3: a scene dialog shows the scene's text, its button leads to the recommended app, and the
 * home key or close finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellDialogActivityTest {

    private static ShellDialogActivity start(String pkg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellDialogActivity.class)
                .putExtra("scenery_extra_name", "scenery_memoryusage")
                .putExtra("scenery_extra_memorypercent", 72)
                .putExtra("scenery_extra_recommend_package", pkg);
        return Robolectric.buildActivity(ShellDialogActivity.class, intent).setup().get();
    }

    private static View dialog(ShellDialogActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void memoryDialogShowsThePercentAndItsButtonOpensTheBoosterStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        String booster = app.getString(R.string.shell_dlsdk_pkgname_booster);
        ShellDialogActivity activity = start(booster);
        View dialog = dialog(activity);
        assertTrue(dialog.getParent() == activity.findViewById(R.id.dialog_content));
        assertEquals("72%", ((TextView) dialog.findViewById(R.id.image_header_textview)).getText().toString());
        String content = ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString();
        assertTrue(content, content.contains("72%"));
        assertEquals(app.getString(R.string.shell_dlsdk_battery_memory_button),
                ((TextView) dialog.findViewById(R.id.install_btn_textview)).getText().toString());

        dialog.findViewById(R.id.jump_to_google_play).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith(
                "https://play.google.com/store/apps/details?id=" + booster + "&referrer="));
        assertTrue(store.getDataString(), store.getDataString().contains("MemoryEntry"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeKeyOrCloseFinishesTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        ShellDialogActivity activity = start("com.example.other");
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        activity = start("com.example.other");
        // Another package than the scene's app: the button opens nothing but still closes.
        dialog(activity).findViewById(R.id.jump_to_google_play).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        activity = start("com.example.other");
        dialog(activity).findViewById(R.id.dialog_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsOneDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellDialogActivity.class)
                .putExtra("scenery_extra_name", "scenery_memoryusage");
        ActivityController<ShellDialogActivity> controller =
                Robolectric.buildActivity(ShellDialogActivity.class, intent).setup().recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
