package com.baidu.simeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardId;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service as Android drives it, with touches on the keyboard view.
 */
@RunWith(RobolectricTestRunner.class)
public class SimejiIMETest {
    private ImeDriver ime;

    @Test
    public void inputViewFollowsTheEditorsInputType() {
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals(View.VISIBLE, ime.inputView.findViewById(R.id.candidate_view).getVisibility());
        assertTrue(ime.inputView.findViewById(R.id.keyboard_view).getHeight() > 0);
        KeyboardId letters = ImeDriver.keyboardView().getKeyboard().id;
        assertTrue(letters.isAlphabetKeyboard());
        assertEquals(KeyboardId.MODE_TEXT, letters.mode);

        ime = new ImeDriver(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_NONE);
        assertTrue(ImeDriver.keyboardView().getKeyboard().id.isNumberKeyboard());
        assertEquals(KeyboardId.MODE_NUMBER, ImeDriver.keyboardView().getKeyboard().id.mode);
    }

    @Test
    public void tapsCommitLettersShiftDeleteSpaceEnterAndSymbols() {
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                EditorInfo.IME_ACTION_SEND);
        ImeDriver.type("hi");
        ImeDriver.tap(' ');
        ImeDriver.tap(-1);
        assertTrue(ImeDriver.keyboardView().getKeyboard().id.isAlphabetShifted());
        ImeDriver.tap('Y');
        assertEquals("hi Y", ime.text());
        ImeDriver.tap(-5);
        assertEquals("hi ", ime.text());

        ImeDriver.tap(-3);
        assertTrue(ImeDriver.keyboardView().getKeyboard().id.isSymbolsKeyboard());
        ImeDriver.tap('1');
        ImeDriver.tap(-3);
        assertTrue(ImeDriver.keyboardView().getKeyboard().id.isAlphabetKeyboard());
        assertEquals("hi 1", ime.text());

        boolean[] sent = new boolean[1];
        ime.editText.setOnEditorActionListener((v, actionId, event) -> sent[0] = actionId == EditorInfo.IME_ACTION_SEND);
        ImeDriver.tap(10);
        assertTrue(sent[0]);
    }

    @Test
    public void typedPrefixShowsDictionaryCandidatesAndTappingOneCommitsIt() {
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.type("hel");
        TextView first = ime.inputView.findViewById(R.id.candidate_word_1);
        String word = first.getText().toString();
        assertTrue(word, word.startsWith("hel") && word.length() > 3);
        first.performClick();
        ImeDriver.idle();
        assertEquals(word, ime.text().trim());
    }

    @Test
    public void spaceInsideAWordOfTheEditorGoesAtTheCursor() {
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ime.editText.setText("hello");
        ime.editText.setSelection(2);
        ime.updateSelection();
        ImeDriver.tap(' ');
        assertEquals("he llo", ime.text());
    }

    @Test
    public void spaceAutoCorrectsANearMissOnlyWhenTheSettingIsOn() {
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.type("teh");
        ImeDriver.tap(' ');
        assertEquals("the ", ime.text());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("auto_correction", false).commit();
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.type("teh");
        ImeDriver.tap(' ');
        assertEquals("teh ", ime.text());
    }
}
