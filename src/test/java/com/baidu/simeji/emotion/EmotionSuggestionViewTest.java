package com.baidu.simeji.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.font.FontStyleHelper;
import com.simejikeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The emotion key shows the recent emoticons in the candidate bar; the arrow opens the
 * whole list; a tap commits one.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionSuggestionViewTest {

    /** A finger down and up on the child; the row takes every touch and hit-tests its children. */
    private static void touch(EmotionSuggestionView row, int childId) {
        View child = row.findViewById(childId);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        ImeDriver.idle();
    }

    private static String text(EmotionSuggestionView row, int wordId) {
        return ((TextView) row.findViewById(wordId)).getText().toString();
    }

    /** The chosen font is held in memory too; later tests type in the plain font. */
    @After
    public void tearDown() {
        FontStyleHelper.selectFontStyle(0);
    }

    @Test
    public void emotionKeyShowsRecentEmoticonsAndATapCommitsOne() {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        // A font chosen on the menu styles typed letters only: the emoticons (":O" below) commit
        // as they are.
        FontStyleHelper.selectFontStyle(5);
        ImeDriver.tap(-3);
        ImeDriver.tap(-35);
        EmotionSuggestionView row = InputViewController.getInstance().getCandidateView().getEmotionSuggestionView();
        assertTrue(row.isShown());
        String third = text(row, R.id.word_2);
        touch(row, R.id.word_2);
        assertEquals(third, ime.text());

        // The letters are back under the row; the next time the row leads with the one used.
        assertTrue(ImeDriver.keyboardView().getKeyboard().id.isAlphabetKeyboard());
        ImeDriver.tap(-3);
        ImeDriver.tap(-35);
        assertEquals(third, text(row, R.id.word_0));

        touch(row, R.id.emotion_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EmotionListDialog && dialog.isShowing());
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler);
        assertEquals(7, list.getAdapter().getItemCount());
        EmotionSuggestionView second = (EmotionSuggestionView) list.getChildAt(1);
        String picked = text(second, R.id.word_1);
        touch(second, R.id.word_1);
        assertEquals(third + picked, ime.text());
        assertEquals(picked, text(row, R.id.word_0));
    }
}
