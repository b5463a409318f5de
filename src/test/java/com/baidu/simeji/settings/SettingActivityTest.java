package com.baidu.simeji.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings menu lists Languages, Input and FAQ, and each row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachRowOpensItsScreen() {
        SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.menu);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getCount());
        String[] titles = {menu.getString(R.string.item_text_language), menu.getString(R.string.menu_input),
                menu.getString(R.string.menu_faq)};
        Class<?>[] screens = {InputMethodSubtypeSettingActivity.class, InputActivity.class, FaqActivity.class};
        for (int i = 0; i < 3; i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.id_setting_txt);
            assertEquals(titles[i], title.getText().toString());
            list.performItemClick(list.getChildAt(i), i, i);
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }
}
