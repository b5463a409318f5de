package com.baidu.simeji.settings.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.settings.SettingActivity;
import com.simejikeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

/**
 * The launcher walks the user through enabling and then selecting the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidingForUserActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The guide's breathing animation restarts itself for as long as it shows.
        ShadowChoreographer.setPaused(true);
        IntentFilter filter = new IntentFilter(Settings.ACTION_INPUT_METHOD_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.ImeSettings");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
    }

    @Test
    public void enableThenSelectTheKeyboardOpensTheSettingsMenu() throws Exception {
        ActivityController<GuidingForUserActivity> controller =
                Robolectric.buildActivity(GuidingForUserActivity.class).setup();
        GuidingForUserActivity guide = controller.get();

        // Step 1 opens the system's input-method settings.
        guide.findViewById(R.id.guide_step_one_layout).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        // Once the keyboard is enabled, the poll brings the guide back.
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = SimejiIME.class.getName();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(service.packageName, service.name, "Keyboard", null)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        boolean guideBack = false;
        for (Intent intent; (intent = shadowOf(guide).getNextStartedActivity()) != null; ) {
            guideBack |= GuidingForUserActivity.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(guideBack);
        controller.pause().resume();

        // Step 2 opens the picker; once the keyboard is current, the settings menu opens.
        guide.findViewById(R.id.guide_step_two_layout).performClick();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(app, SimejiIME.class).flattenToShortString());
        guide.onWindowFocusChanged(true);

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
