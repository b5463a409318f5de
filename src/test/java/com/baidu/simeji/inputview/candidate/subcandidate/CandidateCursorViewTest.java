package com.baidu.simeji.inputview.candidate.subcandidate;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * The cursor and clipboard panel, opened from the candidate bar, on typed text.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the panel's package instrumented): text lines that earlier tests cached
// hold paints with the stock shadow, which the cursor shadow below cannot stand in for.
@Config(instrumentedPackages = "com.baidu.simeji.inputview.candidate.subcandidate",
        shadows = CandidateCursorViewTest.ShadowCursorPaint.class)
public class CandidateCursorViewTest {

    @Test
    public void panelMovesSelectsCutsCopiesPastesAndDeletes() {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                EditorInfo.IME_ACTION_NONE);
        ime.focusWindow();
        ImeDriver.type("hello");
        ime.updateSelection();
        ime.tapView(ime.inputView.findViewById(R.id.control_cursor));
        View panel = ime.inputView;
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // An empty clipboard pastes nothing.
        ime.tapView(panel.findViewById(R.id.btn_cursor_paste));
        ime.updateSelection();
        assertEquals("hello", ime.text());
        assertEquals(5, ime.editText.getSelectionStart());

        ime.tapView(panel.findViewById(R.id.btn_cursor_left));
        ime.updateSelection();
        assertEquals(4, ime.editText.getSelectionStart());
        assertEquals(4, ime.editText.getSelectionEnd());
        // Select mode: the arrows extend the selection; copy takes it and collapses it.
        ime.tapView(panel.findViewById(R.id.btn_cursor_select));
        ime.tapView(panel.findViewById(R.id.btn_cursor_left));
        ime.updateSelection();
        ime.tapView(panel.findViewById(R.id.btn_cursor_left));
        ime.updateSelection();
        assertEquals(2, Math.min(ime.editText.getSelectionStart(), ime.editText.getSelectionEnd()));
        assertEquals(4, Math.max(ime.editText.getSelectionStart(), ime.editText.getSelectionEnd()));
        ime.tapView(panel.findViewById(R.id.btn_cursor_copy));
        ime.updateSelection();
        assertEquals("ll", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(ime.editText.getSelectionStart(), ime.editText.getSelectionEnd());

        // Select all, then cut: the text goes to the clipboard; paste brings it back.
        ime.tapView(panel.findViewById(R.id.btn_cursor_all_or_cut));
        ime.updateSelection();
        assertEquals(0, ime.editText.getSelectionStart());
        assertEquals(5, ime.editText.getSelectionEnd());
        ime.tapView(panel.findViewById(R.id.btn_cursor_all_or_cut));
        ime.updateSelection();
        assertEquals("", ime.text());
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ime.tapView(panel.findViewById(R.id.btn_cursor_paste));
        ime.updateSelection();
        assertEquals("hello", ime.text());

        // Delete deletes once on a tap and repeats while held.
        View delete = panel.findViewById(R.id.btn_cursor_delete);
        ime.tapView(delete);
        ime.updateSelection();
        assertEquals("hell", ime.text());
        ime.touchView(delete, MotionEvent.ACTION_DOWN, 0);
        ImeDriver.idle();
        ime.touchView(delete, MotionEvent.ACTION_UP, 0);
        ime.updateSelection();
        assertEquals("", ime.text());
    }

    /**
     * Robolectric's legacy Paint has no text-run cursor, so an editor would move every arrow key
     * to offset 0; each character of the typed Latin text is a caret stop, as on a device.
     */
    @Implements(Paint.class)
    public static class ShadowCursorPaint extends ShadowPaint {
        @Implementation
        protected int nGetTextRunCursor(long paint, char[] text, int contextStart, int contextLength,
                                        int dir, int offset, int cursorOpt) {
            return cursor(contextStart, contextStart + contextLength, offset, cursorOpt);
        }

        @Implementation
        protected int nGetTextRunCursor(long paint, String text, int contextStart, int contextEnd,
                                        int dir, int offset, int cursorOpt) {
            return cursor(contextStart, contextEnd, offset, cursorOpt);
        }

        private static int cursor(int start, int end, int offset, int cursorOpt) {
            if (cursorOpt == Paint.CURSOR_AFTER) {
                return Math.min(end, offset + 1);
            }
            if (cursorOpt == Paint.CURSOR_BEFORE) {
                return Math.max(start, offset - 1);
            }
            return offset;
        }
    }
}
