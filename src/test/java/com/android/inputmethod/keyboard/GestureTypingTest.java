package com.android.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.baidu.simeji.ImeDriver;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A finger swiping across letters draws the trail and types the word it spelled.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureTypingTest {
    private int trailLines;

    @Test
    public void swipeAcrossHelloDrawsTheTrailAndTypesHello() throws Exception {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        swipe(ime, "helo");
        assertTrue(trailLines > 0);
        assertEquals("hello", ime.text());

        // Straight strokes pass other keys on the way; the word whose keys the trail follows wins.
        for (String word : new String[]{"time", "word", "world", "take", "some"}) {
            swipe(ime, word);
        }
        assertEquals("hello time word world take some", ime.text());
    }

    @Test
    public void swipeTypesNoWordWhileTheGestureSettingIsOff() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("gesture_input", false).commit();
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        swipe(ime, "helo");
        assertEquals(0, trailLines);
        // The finger only slid between keys: the key under it at release is typed.
        assertEquals("o", ime.text());
    }

    /** Moves a finger from key centre to key centre in small steps, drawing the overlay meanwhile. */
    private void swipe(ImeDriver ime, String letters) throws InterruptedException {
        // Gestures start once the word list that input start loads on a worker thread is in.
        for (int i = 0; i < 250 && !(Boolean) ReflectionHelpers.getStaticField(PointerTracker.class,
                "mainDictionaryAvailable"); i++) {
            Thread.sleep(20);
            ImeDriver.idle();
        }
        MainKeyboardView view = ImeDriver.keyboardView();
        View placer = ime.inputView.findViewById(R.id.drawing_view);
        Canvas canvas = new Canvas(Bitmap.createBitmap(placer.getWidth(), placer.getHeight(),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                trailLines++;
            }
        };
        long down = SystemClock.uptimeMillis();
        long time = down;
        float[] last = centre(view, letters.charAt(0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, last[0], last[1], 0));
        for (int i = 1; i < letters.length(); i++) {
            float[] next = centre(view, letters.charAt(i));
            for (int step = 1; step <= 8; step++) {
                time += 15;
                float x = last[0] + (next[0] - last[0]) * step / 8;
                float y = last[1] + (next[1] - last[1]) * step / 8;
                view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            placer.draw(canvas);
            last = next;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, time + 15, MotionEvent.ACTION_UP, last[0], last[1], 0));
        ImeDriver.idle();
    }

    private static float[] centre(MainKeyboardView view, int code) {
        Key key = view.getKeyboard().getKey(code);
        return new float[]{view.getPaddingLeft() + key.getX() + key.getWidth() / 2f,
                view.getPaddingTop() + key.getY() + key.getHeight() / 2f};
    }
}
