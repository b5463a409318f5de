package com.daldato.lazyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.daldato.lazyswipe.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * H1: the swipe settings screen shows its rows; the switch row stores the swipe on/off flag, and
 * the swipe_sw_by_intent extra turns it on.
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

        // The switch row (row 0) turns swipe on and off; the flag is what Settings reads too.
        list.getChildAt(0).performClick();
        assertTrue(DialogController.getInstance().isSwipeEnabled());
        assertTrue(Settings.getInstance().isSwipeEnabled());
        list.getChildAt(0).performClick();
        assertFalse(Settings.getInstance().isSwipeEnabled());
        controller.pause().stop().destroy();

        intent.putExtra("swipe_sw_by_intent", true);
        Robolectric.buildActivity(SwipeSettingActivity.class, intent).setup();
        assertTrue(Settings.getInstance().isSwipeEnabled());
    }
}
