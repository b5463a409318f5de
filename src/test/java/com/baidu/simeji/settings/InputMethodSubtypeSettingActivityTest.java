package com.baidu.simeji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.simeji.input.language.LanguageManager;
import com.simejikeyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppServers;
import stubs.server.StubServer;

/**
 * Job D3, through the settings screen: a tap enables a language and downloads its dictionary from
 * the stand-in server; a second tap disables it.
 */
@RunWith(RobolectricTestRunner.class)
public class InputMethodSubtypeSettingActivityTest {
    private StubServer server;
    private InputMethodSubtypeSettingActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void relayout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    /** The row showing the language's name. */
    private View row(String name) {
        relayout();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String hint(String name) {
        return ((TextView) row(name).findViewById(R.id.dict_download_hint)).getText().toString();
    }

    @Test
    public void aTapEnablesALanguageAndDownloadsItsDictionary() throws Exception {
        ActivityController<InputMethodSubtypeSettingActivity> controller =
                Robolectric.buildActivity(InputMethodSubtypeSettingActivity.class).setup();
        screen = controller.get();
        list = (RecyclerView) screen.findViewById(R.id.list);

        row("Deutsch").performClick();
        relayout();
        assertEquals("Deutsch", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("de", LanguageManager.getCurrentSubtype().getLocale());
        for (int i = 0; i < 200 && !screen.getString(R.string.setting_subtype_dowload_succ).equals(hint("Deutsch")); i++) {
            Thread.sleep(25);
        }
        assertEquals(screen.getString(R.string.setting_subtype_dowload_succ), hint("Deutsch"));
    }
}
