package com.android.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.internal.KeyPreviewView;
import com.baidu.simeji.ImeDriver;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Long press, key previews and key feedback, with a finger's MotionEvents on the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainKeyboardViewTest.SoundEffects.class)
public class MainKeyboardViewTest {
    private long downTime;

    @Test
    public void longPressOpensMoreKeysAndTheKeyUnderTheFingerIsCommitted() {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        MainKeyboardView view = ImeDriver.keyboardView();
        // A top-row key's panel has two rows; it is drawn whole inside the input view.
        holdKey('o');
        assertTrue(view.isPanelShowing());
        MoreKeysKeyboardView panel = ime.inputView.findViewById(R.id.more_keys_keyboard_view);
        Key accent = panel.getKeyboard().getKey('ø');
        int[] panelAt = new int[2];
        int[] viewAt = new int[2];
        int[] drawnAt = new int[2];
        panel.getLocationInWindow(panelAt);
        view.getLocationInWindow(viewAt);
        View drawn = ime.inputView.findViewById(R.id.drawing_view);
        drawn.getLocationInWindow(drawnAt);
        assertTrue(accent.getY() < panel.getKeyboard().getKey('9').getY());
        assertTrue(panelAt[1] >= drawnAt[1]);
        assertTrue(panelAt[1] + panel.getHeight() <= drawnAt[1] + drawn.getHeight());
        float x = panelAt[0] - viewAt[0] + panel.getPaddingLeft() + accent.getX() + accent.getWidth() / 2f;
        float y = panelAt[1] - viewAt[1] + panel.getPaddingTop() + accent.getY() + accent.getHeight() / 2f;
        move(MotionEvent.ACTION_MOVE, x, y);
        move(MotionEvent.ACTION_UP, x, y);
        assertEquals("ø", ime.text());
        assertFalse(view.isPanelShowing());

        // Released far from the panel (on the space bar): nothing is typed.
        holdKey('e');
        Key space = view.getKeyboard().getKey(' ');
        move(MotionEvent.ACTION_UP, space.getX() + space.getWidth() / 2f, space.getY() + space.getHeight() / 2f);
        assertEquals("ø", ime.text());
        assertFalse(view.isPanelShowing());

        // 'q' is marked to type its first more key at once.
        holdKey('q');
        assertFalse(view.isPanelShowing());
        Key q = view.getKeyboard().getKey('q');
        move(MotionEvent.ACTION_UP, q.getX() + q.getWidth() / 2f, q.getY() + q.getHeight() / 2f);
        assertEquals("ø1", ime.text());

        // ',' starts voice input; no voice input method is installed here.
        holdKey(',');
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_no_voice_input),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pressShowsThePreviewOnlyWhileThePopupSettingIsOn() {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        press('w');
        assertTrue(previewShowing(ime));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("popup_on", false).commit();
        ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        press('w');
        assertFalse(previewShowing(ime));
    }

    @Test
    public void keyClickAndVibrationFollowTheirSettings() {
        Context app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.tap('a');
        assertEquals(0, SoundEffects.played);
        assertFalse(shadowOf(vibrator).isVibrating());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sound_on", true)
                .putBoolean("vibrate_on", true).putInt("pref_vibration_duration_settings", 30).commit();
        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.tap('a');
        assertEquals(1, SoundEffects.played);
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
    }

    private boolean previewShowing(ImeDriver ime) {
        ViewGroup placer = ime.inputView.findViewById(R.id.drawing_view);
        for (int i = 0; i < placer.getChildCount(); i++) {
            View child = placer.getChildAt(i);
            if (child instanceof KeyPreviewView && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private void press(int code) {
        // Robolectric's clock starts near 0, which the keyboard would take for just after a gesture.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Key key = ImeDriver.keyboardView().getKeyboard().getKey(code);
        downTime = SystemClock.uptimeMillis();
        move(MotionEvent.ACTION_DOWN, key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f);
    }

    /** Puts a finger on the key and holds it past the long press timeout. */
    private void holdKey(int code) {
        press(code);
        ImeDriver.idle();
    }

    private void move(int action, float keyX, float keyY) {
        MainKeyboardView view = ImeDriver.keyboardView();
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                view.getPaddingLeft() + keyX, view.getPaddingTop() + keyY, 0));
        if (action != MotionEvent.ACTION_DOWN) {
            ImeDriver.idle();
        }
    }

    /** Counts the key clicks that the theme plays; Robolectric's AudioManager keeps none. */
    @Implements(AudioManager.class)
    public static class SoundEffects extends ShadowAudioManager {
        static int played;

        @Implementation
        protected void playSoundEffect(int effectType, float volume) {
            played++;
        }
    }
}
