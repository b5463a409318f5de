package com.baidu.simeji.inputview.candidate.subcandidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.input.language.LanguageManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.font.FontStyleHelper;
import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.settings.FaqActivity;
import com.baidu.simeji.settings.InputActivity;
import com.baidu.simeji.settings.SettingActivity;
import com.simejikeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The quick-settings menu, opened with the candidate bar's menu button.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateMushroomSettingsEntryViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ImeDriver ime;

    private void tap(int id) {
        ime.tapView(ime.inputView.findViewById(id));
    }

    /** The menu's second row of cells lies below the fold: the finger scrolls to it first. */
    private void tapLowerCell(int id) {
        ime.inputView.findViewById(R.id.layout).scrollTo(0, 1000);
        tap(id);
    }

    private String startedActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The chosen font is held in memory too; later tests type in the plain font. */
    @After
    public void tearDown() {
        FontStyleHelper.selectFontStyle(0);
    }

    @Test
    public void cellsSwitchLanguageStyleLettersAndOpenTheirScreens() throws Exception {
        LanguageManager.enableLanguage("de");
        LanguageManager.enableLanguage("en_US");
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                EditorInfo.IME_ACTION_NONE);
        // Android names the editor's app in the EditorInfo when input starts.
        InputViewController.getInstance().getIme().getCurrentInputEditorInfo().packageName = app.getPackageName();

        // Language: German has no dictionary yet; a tap makes it current and fetches it.
        tap(R.id.control_mushroom);
        tap(R.id.sub_candidate_language);
        RecyclerView languages = ime.inputView.findViewById(R.id.list);
        ime.tapView(languages.getChildAt(1));
        assertEquals("de", LanguageManager.getCurrentSubtype().getLocale());
        assertTrue(InputViewController.getInstance().isViewType(0));
        assertEquals("de", ImeDriver.keyboardView().getKeyboard().id.subtype.getLocale());
        File dictionary = new File(app.getFilesDir(), "dict/de/main.mp3");
        for (int i = 0; i < 200 && !dictionary.isFile(); i++) {
            ImeDriver.idle();
            Thread.sleep(25);
        }
        assertTrue(dictionary.isFile());

        // Font: the FAQ tip leads to the FAQ; a chosen font is stored and styles typed letters.
        tap(R.id.control_mushroom);
        tap(R.id.sub_candidate_font);
        tap(R.id.rl_learn_more);
        assertEquals(FaqActivity.class.getName(), startedActivity());
        // Back from the FAQ, the menu opens on its grid, not on the font panel left open.
        ime.returnToEditor();
        tap(R.id.control_mushroom);
        assertNull(ime.inputView.findViewById(R.id.list));
        assertTrue(ime.inputView.findViewById(R.id.layout).isShown());
        // The tip shows once: the list now starts with the fonts.
        tap(R.id.sub_candidate_font);
        RecyclerView fonts = ime.inputView.findViewById(R.id.list);
        ime.tapView(fonts.getChildAt(1));
        assertEquals(1, PreferenceHelper.getIntPreference(app, "key_candidatemushroom_font", 0));
        ImeDriver.type("ab");
        assertEquals("\uD835\uDC1A\uD835\uDC1B", ime.text());

        // Settings and Size.
        tap(R.id.control_mushroom);
        tapLowerCell(R.id.sub_candidate_setting);
        assertEquals(SettingActivity.class.getName(), startedActivity());
        tap(R.id.sub_candidate_size);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(InputViewController.getInstance().isViewType(0));

        // Number row: the cell opens the input settings; back in the editor the keyboard has the
        // row the switch there turned on.
        tap(R.id.control_mushroom);
        assertNull(ImeDriver.keyboardView().getKeyboard().getKey('1'));
        tapLowerCell(R.id.sub_candidate_number_key);
        Intent numberRow = shadowOf(app).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), numberRow.getComponent().getClassName());
        InputActivity settings = Robolectric.buildActivity(InputActivity.class, numberRow).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        ListView rows = fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == fragment.findPreference("number_row")) {
                rows.performItemClick(adapter.getView(i, null, rows), i, adapter.getItemId(i));
            }
        }
        ImeDriver.idle();
        assertTrue(SimejiMultiProcessPreference.getBooleanPreference(app, "key_number_row_enabled", false));
        ime.returnToEditor();
        assertNotNull(ImeDriver.keyboardView().getKeyboard().getKey('1'));
    }
}
