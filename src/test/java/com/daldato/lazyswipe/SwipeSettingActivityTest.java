package com.daldato.lazyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.daldato.lazyswipe.ui.SwipeViewManager;
import com.daldato.lazyswipe.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The swipe settings screen shows its rows; the switch row stores the swipe on/off flag, and
 * the swipe_sw_by_intent extra turns it on; the display row stores the auto-hide mode, and the
 * switch and mode rows show and hide the triggers.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeSettingActivityTest {

    @Test
    public void rowsShowAndTheSwitchRowStoresTheSwipeFlag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeSettingActivity.class);
        ActivityController<SwipeSettingActivity> controller =
                Robolectric.buildActivity(SwipeSettingActivity.class, intent).setup();
        assertFalse(DialogController.getInstance().isSwipeEnabled());

        ListView list = (ListView) controller.get().findViewById(R.id.setting_menu_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String[] titles = {"Swipe panel", "Trigger area", "Trigger mode", "Display", "Silent apps", "Shortcuts"};
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.setting_menu_item_title);
            assertEquals(titles[i], title.getText().toString());
        }

        // The switch row (row 0) turns swipe on and off; the flag is what Settings reads too, and
        // the bottom trigger follows it.
        SwipeViewManager triggers = SwipeViewManager.getInstance(controller.get());
        list.getChildAt(0).performClick();
        assertTrue(DialogController.getInstance().isSwipeEnabled());
        assertTrue(Settings.getInstance().isSwipeEnabled());
        assertNotNull(triggers.getBottomTrigger());

        // The display row (row 3) stores the auto-hide mode picked in its dialog and shows it.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(3).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, Settings.getInstance().getDisplayMode());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("Hide in full-screen apps",
                ((TextView) list.getChildAt(3).findViewById(R.id.setting_menu_item_second_title)).getText().toString());

        // The mode row (row 2) swaps the triggers at once: mode 1 shows the float helper alone.
        list.getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.float_helper_only_radio).performClick();
        assertNull(triggers.getBottomTrigger());
        assertNotNull(triggers.getFloatHelper());

        list.getChildAt(0).performClick();
        assertFalse(Settings.getInstance().isSwipeEnabled());
        assertNull(triggers.getFloatHelper());
        controller.pause().stop().destroy();

        intent.putExtra("swipe_sw_by_intent", true);
        Robolectric.buildActivity(SwipeSettingActivity.class, intent).setup();
        assertTrue(Settings.getInstance().isSwipeEnabled());
    }
}
