package com.daldato.lazyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.daldato.lazyswipe.adapter.AppInfo;
import com.daldato.lazyswipe.config.SilentAppConfig;
import com.daldato.lazyswipe.dialog.SilentAppDialog;
import com.daldato.lazyswipe.toolitem.ContentItem;
import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

/**
 * The bottom trigger and the float helper show per the switch, the trigger mode and full screen,
 * and open the swipe panel; the panel opens as a window with its tiles; the tiles act through Android's managers,
 * favourite apps are picked and removed, and the trigger-mode and silent-app dialogs store their
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeWindowManagerTest {
    private static final Class<?> SYSTEM_UI = ReflectionHelpers.loadClass(
            SwipeWindowManagerTest.class.getClassLoader(), "org.robolectric.shadows.SystemUi");
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.notes", "Notes", new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER, 0);
        install("com.example.camera", "Camera", new IntentFilter(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA),
                Intent.CATEGORY_DEFAULT, ApplicationInfo.FLAG_SYSTEM);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.camera", "com.example.camera.Main"), launcher);
    }

    private void install(String packageName, String label, IntentFilter filter, String category, int flags) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        filter.addCategory(category);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps cell position of the grid as the user does; tiles are rebuilt after each action. */
    private static void tap(AdapterView<?> grid, int position) {
        View cell = ((ListAdapter) grid.getAdapter()).getView(position, null, grid);
        grid.performItemClick(cell, position, position);
        idle();
    }

    private static int position(AdapterView<?> grid, String packageName) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((AppInfo) grid.getAdapter().getItem(i)).packageName.equals(packageName)) {
                return i;
            }
        }
        throw new AssertionError(packageName + " not in the grid");
    }

    private static int icon(GridView grid, int position) {
        return shadowOf(((ContentItem) grid.getAdapter().getItem(position)).getIcon()).getCreatedFromResId();
    }

    @Test
    public void panelTilesActAndDialogsStoreTheirChoice() {
        DialogController.getInstance().show();
        idle();
        SwipeWindowManager window = DialogController.getInstance().getSwipeWindow();
        assertTrue(window.isVisible());
        assertTrue(window.windowView.isAttachedToWindow());
        GridView tools = (GridView) window.rootView.findViewById(R.id.swipe_tools_grid);
        GridView apps = (GridView) window.rootView.findViewById(R.id.swipe_apps_grid);
        assertEquals(11, tools.getAdapter().getCount());

        // Wi-Fi, Bluetooth, ring mode and flashlight flip their state; the rebuilt tiles show it.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        boolean wifiOn = wifi.isWifiEnabled();
        tap(tools, 0);
        assertEquals(!wifiOn, wifi.isWifiEnabled());
        assertEquals(wifiOn ? R.drawable.tile_wifi_off : R.drawable.tile_wifi_on, icon(tools, 0));
        boolean bluetoothOn = BluetoothAdapter.getDefaultAdapter().isEnabled();
        tap(tools, 1);
        assertEquals(!bluetoothOn, BluetoothAdapter.getDefaultAdapter().isEnabled());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        tap(tools, 2);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals("Vibrate", ((ContentItem) tools.getAdapter().getItem(2)).getTitle());
        assertEquals(R.drawable.tile_flaishlight_off, icon(tools, 3));
        // Robolectric's camera lists no torch mode: it is let go and the tile stays off.
        tap(tools, 3);
        assertEquals(R.drawable.tile_flaishlight_off, icon(tools, 3));

        // The trigger-mode dialog stores modes 1, 0 and 2; leaving mode 0 hides the prompt.
        int[] options = {R.id.float_helper_only_radio, R.id.trigger_from_bottom_only_radio,
                R.id.float_helper_and_trigger_from_bottom_radio};
        int[] modes = {1, 0, 2};
        for (int i = 0; i < modes.length; i++) {
            window.promptView.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(options[i]).performClick();
            assertEquals(modes[i], Settings.getInstance().getTriggerMode());
            assertFalse(dialog.isShowing());
            if (i == 0) {
                assertFalse(window.promptEnabled);
                assertFalse(window.promptShowing);
            }
        }

        // The add tile picks a favourite, which is stored and shown; its delete icon removes it.
        assertEquals(1, apps.getAdapter().getCount());
        tap(apps, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView pickerGrid = (GridView) picker.findViewById(R.id.slient_app_gridview);
        tap(pickerGrid, position(pickerGrid, "com.example.notes"));
        picker.findViewById(R.id.slient_app_dialog_ok_container).performClick();
        idle();
        assertEquals(Collections.singletonList("com.example.notes"), Settings.getInstance().getFavoriteApps());
        assertEquals(2, apps.getAdapter().getCount());
        assertEquals("Notes", ((ContentItem) apps.getAdapter().getItem(0)).getTitle());
        View cell = ((ListAdapter) apps.getAdapter()).getView(0, null, apps);
        cell.findViewById(R.id.del_icon).performClick();
        idle();
        assertTrue(Settings.getInstance().getFavoriteApps().isEmpty());
        assertEquals(1, apps.getAdapter().getCount());

        // An app tile launches its app and closes the panel; so does the camera tile once reopened.
        Settings.getInstance().setFavoriteApps(Arrays.asList("com.example.notes"));
        window.refresh();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the activities started so far
        }
        tap(apps, 0);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(window.isVisible());
        assertEquals(View.INVISIBLE, window.windowView.getVisibility());
        DialogController.getInstance().show();
        idle();
        assertEquals(View.VISIBLE, window.windowView.getVisibility());
        tap(tools, 4);
        assertEquals("com.example.camera", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // The silent-app dialog stores its choice on OK and nothing on Cancel.
        for (int button : new int[] {R.id.slient_app_dialog_cancel_container, R.id.slient_app_dialog_ok_container}) {
            SilentAppDialog silent = new SilentAppDialog(app);
            silent.show();
            GridView grid = (GridView) silent.findViewById(R.id.slient_app_gridview);
            tap(grid, position(grid, "com.example.camera"));
            silent.findViewById(button).performClick();
            assertFalse(silent.isShowing());
            assertEquals(button == R.id.slient_app_dialog_ok_container
                            ? Collections.singletonList("com.example.camera") : Collections.<String>emptyList(),
                    SilentAppConfig.getInstance().getSilentApps());
        }
    }

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    /** Robolectric's status bar, which it leaves out unless asked. */
    private static void setStatusBar(String behavior) {
        Object systemUi = ReflectionHelpers.callStaticMethod(SYSTEM_UI, "systemUiForDefaultDisplay");
        ReflectionHelpers.callInstanceMethod(systemUi, "setStatusBarBehavior", ReflectionHelpers.ClassParameter.from(
                ReflectionHelpers.loadClass(SYSTEM_UI.getClassLoader(), SYSTEM_UI.getName() + "$StatusBarBehavior"),
                ReflectionHelpers.getStaticField(SYSTEM_UI, behavior)));
    }

    @After
    public void tearDown() {
        setStatusBar("NO_STATUS_BAR");
    }

    /** The panel's window laid out over a full-screen app or an ordinary one. */
    private static void fullScreen(SwipeWindowManager window, boolean fullScreen) {
        window.rootView.layout(0, 0, 480, window.realScreenHeight - (fullScreen ? 0 : 100));
        window.rootView.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void triggersShowPerSwitchModeAndFullScreenAndOpenThePanel() {
        // With swipe on, the host's start over an ordinary app (the status bar shows) shows the
        // bottom trigger (mode 0) alone, in display mode 1 too.
        SwipeViewManager triggers = SwipeViewManager.getInstance(app);
        assertNull(triggers.getBottomTrigger());
        SilentAppConfig.getInstance().setSwitchOn(true);
        Settings.getInstance().setDisplayMode(1);
        setStatusBar("STANDARD_STATUS_BAR");
        DialogController.getInstance().init(app);
        idle();
        View strip = triggers.getBottomTrigger();
        assertNotNull(strip);
        assertNull(triggers.getFloatHelper());

        // Before any opening, a full-screen app (the panel's hidden root as tall as the real
        // screen) hides the strip; it comes back once the root is shorter.
        SwipeWindowManager window = DialogController.getInstance().getSwipeWindow();
        fullScreen(window, true);
        assertNull(triggers.getBottomTrigger());
        fullScreen(window, false);
        assertNotNull(triggers.getBottomTrigger());

        // A tap on the strip does nothing; an upward swipe opens the panel.
        touch(strip, MotionEvent.ACTION_DOWN, 10);
        touch(strip, MotionEvent.ACTION_UP, 10);
        assertFalse(window.isVisible());
        touch(strip, MotionEvent.ACTION_DOWN, 10);
        touch(strip, MotionEvent.ACTION_MOVE, -60);
        idle();
        assertTrue(window.isVisible());

        // Mode 1, chosen in the panel, swaps the strip for the float helper, whose tap opens the panel.
        window.promptView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.float_helper_only_radio).performClick();
        assertNull(triggers.getBottomTrigger());
        DialogController.getInstance().dismiss(false);
        assertFalse(window.isVisible());
        triggers.getFloatHelper().performClick();
        idle();
        assertTrue(window.isVisible());

        // The panel opened and closed over an ordinary app leaves the triggers on screen; then a
        // full-screen app hides them, and they come back once it goes.
        DialogController.getInstance().dismiss(false);
        idle();
        assertFalse(window.isVisible());
        assertNotNull(triggers.getFloatHelper());
        fullScreen(window, true);
        assertNull(triggers.getFloatHelper());
        fullScreen(window, false);
        assertNotNull(triggers.getFloatHelper());

        // Choosing "Always show" on the settings screen shows them at once.
        fullScreen(window, true);
        ListView rows = (ListView) Robolectric.buildActivity(SwipeSettingActivity.class).setup().get()
                .findViewById(R.id.setting_menu_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.getChildAt(3).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNotNull(triggers.getFloatHelper());

        // Swipe off hides them.
        SilentAppConfig.getInstance().setSwitchOn(false);
        triggers.refresh();
        assertNull(triggers.getFloatHelper());
    }
}
