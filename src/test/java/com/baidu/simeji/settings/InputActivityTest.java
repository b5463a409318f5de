package com.baidu.simeji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.inputmethod.latin.editor.EditorState;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The input preferences and their Advanced, Correction and Gesture screens store what is
 * ticked, and the keyboard reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps the row of the preference with the key on the screen now shown. */
    private static void tapRow(Activity activity, String key) {
        ListView list = (ListView) activity.getFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof android.preference.Preference
                    && key.equals(((android.preference.Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                ImeDriver.idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void togglesAreStoredAndTheKeyboardReadsThem() {
        Intent intent = new Intent(app, InputActivity.class).putExtra("start_by_who", "number_row_key");
        InputActivity input = Robolectric.buildActivity(InputActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.setting_input_num_key_hint), ShadowToast.getTextOfLatestToast());
        // Opening the screen is no tap on the voice punctuation switch.
        assertFalse(SimejiMultiProcessPreference.getBooleanPreference(app, "key_voice_sdk_switch_clicked", false));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        tapRow(input, "number_row");
        tapRow(input, "symbol_hint");
        assertTrue(prefs.getBoolean("number_row", false));
        assertTrue(SimejiMultiProcessPreference.getBooleanPreference(app, "key_number_row_enabled", false));
        assertTrue(SimejiMultiProcessPreference.getBooleanPreference(app, "key_symbol_enabled", false));

        tapRow(input, "screen_advanced");
        assertTrue(shown(input) instanceof SettingsAdvancedFragment);
        tapRow(input, "sound_on");
        tapRow(input, "vibrate_on");
        tapRow(input, "popup_on");
        input.onBackPressed();
        ImeDriver.idle();

        tapRow(input, "screen_correction");
        assertTrue(shown(input) instanceof SettingsCorrectionFragment);
        tapRow(input, "show_suggestions");
        tapRow(input, "auto_correction_threshold");
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ImeDriver.idle();
        assertFalse(((SettingsCorrectionFragment) shown(input)).findPreference("next_word_prediction").isEnabled());
        input.onBackPressed();
        ImeDriver.idle();

        tapRow(input, "screen_gesture");
        assertTrue(shown(input) instanceof SettingsGustureFragment);
        tapRow(input, "gesture_input");
        assertFalse(prefs.getBoolean("gesture_input", true));

        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertNotNull(ImeDriver.keyboardView().getKeyboard().getKey('1'));
        EditorState read = InputViewController.getInstance().getIme().inputManager.settingsManager.getCurrent();
        assertTrue(read.soundOn);
        assertTrue(read.vibrateOn);
        assertFalse(read.keyPreviewPopupOn);
        assertFalse(read.showSuggestions);
        assertFalse(read.autoCorrectionEnabledPerUserSettings);
        assertFalse(read.gestureInputEnabled);

        // The symbol hint ('1' on 'q') is drawn beside the number row's '1' while its switch is on.
        View keyboard = ImeDriver.keyboardView();
        assertEquals(2, Collections.frequency(drawnTexts(keyboard), "1"));
        input.onBackPressed();
        ImeDriver.idle();
        tapRow(input, "symbol_hint");
        assertEquals(1, Collections.frequency(drawnTexts(keyboard), "1"));
    }

    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
