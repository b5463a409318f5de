package com.baidu.simeji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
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

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServers;
import stubs.server.StubRequest;
import stubs.server.StubResponse;
import stubs.server.StubServer;

/**
 * Through the settings screen: a tap enables a language and downloads its dictionary from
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
        assertTrue(new File(screen.getFilesDir(), "dict/de/main.mp3").isFile());

        // A second tap disables it.
        row("Deutsch").performClick();
        relayout();
        assertFalse(LanguageManager.getEnabledSubtypes().contains(LanguageManager.findByCode("de")));
        ImageView box = (ImageView) row("Deutsch").findViewById(R.id.checkbox);
        assertEquals(R.drawable.subtype_checkbox_unchecked, shadowOf(box.getDrawable()).getCreatedFromResId());

        // The last enabled language stays.
        row("English (US)").performClick();
        assertEquals(screen.getString(R.string.language_keep_one), ShadowToast.getTextOfLatestToast());
        assertEquals(1, LanguageManager.getEnabledSubtypes().size());

        // The subtitle opens the layout choice.
        row("English (UK)").findViewById(R.id.layout).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        choices.performItemClick(null, 1, 1);
        assertEquals("QWERTZ", ((TextView) row("English (UK)").findViewById(R.id.layout)).getText().toString());
        assertEquals("QWERTZ", LanguageManager.getSubtitle(LanguageManager.findByCode("en_GB")));
    }

    @Test
    public void duringADownloadBackAsksFirstAndASecondTapCancelsIt() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch served = new CountDownLatch(1);
        final File german = new File(server.dataDir(), "dict/de/main.mp3");
        server.route("api.example", "/smallapp/dictDispatch/androidI18n/dict/de/", new StubServer.Handler() {
            @Override
            public StubResponse handle(StubRequest request) throws IOException {
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                } finally {
                    served.countDown();
                }
                return StubResponse.file(german, "application/octet-stream");
            }
        });
        ActivityController<InputMethodSubtypeSettingActivity> controller =
                Robolectric.buildActivity(InputMethodSubtypeSettingActivity.class).setup();
        screen = controller.get();
        list = (RecyclerView) screen.findViewById(R.id.list);

        row("Deutsch").performClick();
        ProgressBar progress = (ProgressBar) row("Deutsch").findViewById(R.id.dict_download_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(30, progress.getProgress());

        screen.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        asked.findViewById(R.id.dialog_ok).performClick();
        assertFalse(screen.isFinishing());

        row("Deutsch").performClick();
        release.countDown();
        served.await(10, TimeUnit.SECONDS);
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        relayout();
        ImageView box = (ImageView) row("Deutsch").findViewById(R.id.checkbox);
        assertEquals(R.drawable.subtype_checkbox_unchecked, shadowOf(box.getDrawable()).getCreatedFromResId());
        assertFalse(LanguageManager.getEnabledSubtypes().contains(LanguageManager.findByCode("de")));
        assertFalse(new File(screen.getFilesDir(), "dict/de/main.mp3").exists());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
